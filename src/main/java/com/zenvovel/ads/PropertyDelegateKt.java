package com.zenvovel.ads;

import com.google.android.gms.internal.ads.gw1;

public final class PropertyDelegateKt {

    /**
     * Factory that creates a PropertyDelegate from the given getter and setter.
     */
    public static final <T, U> PropertyDelegate<T, U> create(la.l_2 getter, la.l_2 setter) {
        gw1.m(getter, "getter");
        gw1.m(setter, "setter");
        return new PropertyDelegate<>(getter, setter);
    }

}

package com.zenvovel.ads;

import com.google.android.gms.internal.ads.gw1;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Holds the value weakly, so reads return null once it has been garbage collected.
 */
public final class WeakPropertyDelegate<T> {

    private WeakReference<T> reference;



    /* Getters & Setters */

    public final T getValue(Object thisRef, qa.g_2 property) {
        gw1.m(thisRef, "thisRef");
        gw1.m(property, "property");
        Reference<T> reference = this.reference;
        return reference == null ? null : reference.get();
    }

    public final void setValue(Object thisRef, qa.g_2 property, T value) {
        gw1.m(thisRef, "thisRef");
        gw1.m(property, "property");
        // Replaces the reference on every write; a null value also gives null on the next read.
        this.reference = new WeakReference<>(value);
    }

}

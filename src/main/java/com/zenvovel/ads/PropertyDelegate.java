package com.zenvovel.ads;

import com.google.android.gms.internal.ads.gw1;

/**
 * Delegates a property to lazily resolved getter and setter functions, swallowing every failure
 * they raise.
 */
public final class PropertyDelegate<T, U> {

    private final la.l_2 getter;
    private final la.l_2 setter;

    public PropertyDelegate(la.l_2 getter, la.l_2 setter) {
        gw1.m(getter, "getter");
        gw1.m(setter, "setter");
        this.getter = getter;
        this.setter = setter;
    }



    /* Getters & Setters */

    public final la.l_2 getGetter() {
        return this.getter;
    }

    public final la.l_2 getSetter() {
        return this.setter;
    }

    public U getValue(T thisRef, qa.g_2 property) {
        gw1.m(property, "property");
        Object value = null;
        try {
            // The getter yields a function that is called to produce the value; any exception
            // reads as null.
            value = ((la.a_2) this.getGetter().invoke(thisRef)).invoke();
        } catch (Throwable ignored) {
        }

        return (U) value;
    }

    public void setValue(T thisRef, qa.g_2 property, U value) {
        gw1.m(property, "property");
        // Null values are ignored, so a property cannot be cleared through this delegate.
        if (value != null) {
            try {
                ((la.l_2) this.getSetter().invoke(thisRef)).invoke(value);
            } catch (Throwable ignored) {
            }
        }
    }

}

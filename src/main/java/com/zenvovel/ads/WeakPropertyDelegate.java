/*
 * Property delegate that holds its value only through a WeakReference. The stored object can be
 * garbage collected, after which the property reads as null.
 */
package com.zenvovel.ads;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WeakPropertyDelegate<T> {

    /**
     * Stays null until the first set, and getValue returns null until then.
     */
    private WeakReference<T> reference;



    /* Getters & Setters */

    public final T getValue(Object thisRef, kotlin.reflect.KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Reference<T> reference = this.reference;
        return reference == null ? null : reference.get();
    }

    public final void setValue(Object thisRef, kotlin.reflect.KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // Each set wraps the value in a new reference. Setting null gives a reference that always
        // reads null.
        this.reference = new WeakReference<>(value);
    }

}

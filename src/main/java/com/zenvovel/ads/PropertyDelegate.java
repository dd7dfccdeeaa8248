/*
 * Property delegate that reads and writes through two functions. Each function takes the owning
 * object and returns the real accessor: the getter gives a no-argument function that produces the
 * value, and the setter gives a one-argument function that takes it. Exceptions from either step
 * are swallowed.
 */
package com.zenvovel.ads;

import kotlin.jvm.internal.Intrinsics;

public final class PropertyDelegate<T, U> {

    private final kotlin.jvm.functions.Function1 getter;
    private final kotlin.jvm.functions.Function1 setter;

    public PropertyDelegate(kotlin.jvm.functions.Function1 getter, kotlin.jvm.functions.Function1 setter) {
        Intrinsics.checkNotNullParameter(getter, "getter");
        Intrinsics.checkNotNullParameter(setter, "setter");
        this.getter = getter;
        this.setter = setter;
    }



    /* Getters & Setters */

    public final kotlin.jvm.functions.Function1 getGetter() {
        return this.getter;
    }

    public final kotlin.jvm.functions.Function1 getSetter() {
        return this.setter;
    }

    public U getValue(T thisRef, kotlin.reflect.KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        Object value = null;
        try {
            // Reading takes two calls: getter(thisRef) returns a Function0, and invoking that
            // Function0 gives the value. If either call throws, null is returned. The cast to U is
            // not checked here.
            value = ((kotlin.jvm.functions.Function0) this.getGetter().invoke(thisRef)).invoke();
        } catch (Throwable ignored) {
        }

        return (U) value;
    }

    public void setValue(T thisRef, kotlin.reflect.KProperty<?> property, U value) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Null is never written, so assigning null leaves the underlying value as it was.
        if (value != null) {
            try {
                ((kotlin.jvm.functions.Function1) this.getSetter().invoke(thisRef)).invoke(value);
            } catch (Throwable ignored) {
            }
        }
    }

}

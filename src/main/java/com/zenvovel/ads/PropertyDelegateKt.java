/*
 * Factory that builds a PropertyDelegate from a getter function and a setter function; the call
 * site infers the type parameters.
 */
package com.zenvovel.ads;

import kotlin.jvm.internal.Intrinsics;

public final class PropertyDelegateKt {

    public static final <T, U> PropertyDelegate<T, U> create(kotlin.jvm.functions.Function1 getter, kotlin.jvm.functions.Function1 setter) {
        Intrinsics.checkNotNullParameter(getter, "getter");
        Intrinsics.checkNotNullParameter(setter, "setter");
        return new PropertyDelegate<>(getter, setter);
    }

}

/*
 * Reads styled attributes from an optional AttributeSet and returns null when no set is given.
 */
package com.zenvovel.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;

public final class AttributeUtilsKt {

    @SuppressLint("Recycle")
    public static final TypedArray obtainStyledAttributes(AttributeSet set,
                                                          Context context, int[] attrs) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");

        // The returned TypedArray is not recycled here, so the caller must recycle it.
        return (set == null) ? null : context.obtainStyledAttributes(set, attrs);
    }

}

/*
 * WorkManager helpers. They check whether WorkManager's network-state proxy component is enabled,
 * store an object as JSON in a Data builder, and get the WorkManager instance without letting its
 * errors escape.
 */
package com.zenvovel.ads;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class WorkManagerHelpersKt {

    public static final boolean isNetworkStateProxyEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The component is looked up by its full class name, including the nested-class $
        // separator.
        return ComponentChecker.instance.isComponentEnabled(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy", false);
    }

    public static final androidx.work.Data.Builder putSerialized(androidx.work.Data.Builder builder, String key, Object value) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        String serialized;

        // A null value still stores a null string under the key; the key is not skipped.
        if (value == null) {
            serialized = null;
        } else {
            serialized = JsonConverter.toJson(value);
        }

        builder.put(key, serialized);
        // Returns the same builder, so calls can be chained.
        return builder;
    }

    public static final androidx.work.WorkManager getWorkManagerOrNull(Context context) {
        androidx.work.WorkManager workManager;
        Intrinsics.checkNotNullParameter(context, "context");

        try {
            // getInstance throws when WorkManager has not been initialised. That and any other
            // throwable give null, so callers must check the result.
            workManager = androidx.work.WorkManager.getInstance(context);
        } catch (Throwable ignored) {
            workManager = (androidx.work.WorkManager) null;
        }

        return workManager;
    }

}

package com.zenvovel.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.gw1;

public final class WorkManagerHelpersKt {

    public static final boolean isNetworkStateProxyEnabled(Context context) {
        gw1.m(context, "context");
        // Looks up the named WorkManager receiver component, with false as the default passed to
        // the checker.
        return ComponentChecker.instance.isComponentEnabled(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy", false);
    }

    public static final androidx.work.j_2 putSerialized(androidx.work.j_2 builder, String key, Object value) {
        gw1.m(builder, "<this>");
        gw1.m(key, "key");
        String serialized;

        // Null values are stored as a null entry rather than serialized.
        if (value == null) {
            serialized = null;
        } else {
            serialized = ValueSerializer.serialize(value);
        }

        builder.a.put(key, serialized);
        return builder;
    }

    public static final androidx.work.l0_2 getWorkManagerOrNull(Context context) {
        androidx.work.l0_2 workManager;
        gw1.m(context, "context");

        // Failure to obtain WorkManager, for example when it is not initialized, gives null
        // instead of throwing.
        try {
            workManager = v1.k_2.c(context);
        } catch (Throwable ignored) {
            workManager = (androidx.work.l0_2) null;
        }

        return workManager;
    }

}

/*
 * Context helpers. One tests whether the current process holds a permission; the other fetches
 * this app's own PackageInfo with the given flags.
 */
package com.zenvovel.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import kotlin.jvm.internal.Intrinsics;

public final class PackageUtilsKt {

    public static final boolean hasPermission(Context context, String name) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        // The check uses this process's own pid and uid, so the result describes the calling app.
        return context.checkPermission(name, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    public static final PackageInfo getPackageInfo2(Context context, int flags) {
        Intrinsics.checkNotNullParameter(context, "<this>");

        PackageInfo info = null;
        // Any failure, such as an unknown package name, leaves info null. Callers get null, not an
        // exception.
        try {
            PackageManager manager = context.getPackageManager();
            info = manager.getPackageInfo(context.getPackageName(), flags);
        } catch (Throwable ignored) {
        }

        return info;
    }

}

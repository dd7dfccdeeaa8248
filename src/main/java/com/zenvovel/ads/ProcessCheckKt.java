/*
 * Decides whether a running-process entry is the app's main process.
 */
package com.zenvovel.ads;

import android.app.ActivityManager;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessCheckKt {

    public static final boolean isMainProcess(ActivityManager.RunningAppProcessInfo info, Context context) {
        Intrinsics.checkNotNullParameter(info, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        String processName = info.processName;
        // A missing or empty process name counts as main. Otherwise the name must equal the
        // package name exactly, so a name such as app:worker does not match app.
        boolean isEmpty = processName == null || processName.length() == 0;
        return isEmpty || Intrinsics.areEqual(processName, context.getPackageName());
    }

}

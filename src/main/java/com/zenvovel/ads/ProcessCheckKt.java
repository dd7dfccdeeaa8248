package com.zenvovel.ads;

import android.app.ActivityManager;
import android.content.Context;

import com.google.android.gms.internal.ads.gw1;

public final class ProcessCheckKt {

    /**
     * Treats a missing or empty process name as the main process, so the check is lenient when the
     * name is unknown.
     */
    public static final boolean isMainProcess(ActivityManager.RunningAppProcessInfo info, Context context) {
        gw1.m(info, "<this>");
        gw1.m(context, "context");
        String processName = info.processName;
        boolean isEmpty = processName == null || processName.length() == 0;
        return isEmpty || gw1.e(processName, context.getPackageName());
    }

}

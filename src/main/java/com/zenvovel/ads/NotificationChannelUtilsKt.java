/*
 * Registers a notification channel with the given id, name and importance on a
 * NotificationManager.
 */
package com.zenvovel.ads;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationChannelUtilsKt {

    @SuppressLint("WrongConstant")
    public static final void createChannel(NotificationManager manager, String id, String name, int importance) {
        Intrinsics.checkNotNullParameter(manager, "<this>");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        // NotificationChannel exists only from API level 26, so this call needs that level or
        // higher.
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        manager.createNotificationChannel(channel);
    }

    // Falls back to importance 3 when bit 4 of the mask marks it as omitted
    public static void createChannel(NotificationManager manager, String id, String name, int importance, int mask, Object marker) {
        // When mask has the value-4 bit set, the importance argument is replaced. For example,
        // mask 4 or 6 turns any importance into 3, while mask 1 keeps the value passed in.
        if ((mask & 4) != 0) {
            importance = 3;
        }
        createChannel(manager, id, name, importance);
    }
}

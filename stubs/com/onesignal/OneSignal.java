// Stand-in for the OneSignal 4 push SDK (not served; a push service is a server we can't have).
// It keeps the settings the app makes and hands an opened notification to the app's handler.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    static LOG_LEVEL logLevel = LOG_LEVEL.WARN;
    static LOG_LEVEL visualLogLevel = LOG_LEVEL.NONE;
    static Context appContext;
    static String appId;
    static OSNotificationOpenedHandler openedHandler;

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
        logLevel = logCatLevel;
        visualLogLevel = visualLevel;
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * The ID is only stored; the real SDK then registers the device for pushes.
     */
    public static void setAppId(String id) {
        appId = id;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    /** What the SDK does when the user opens a notification with this launch URL. */
    public static void handleNotificationOpen(String launchUrl) {
        if (openedHandler != null) {
            openedHandler.notificationOpened(new OSNotificationOpenedResult(new OSNotification(launchUrl)));
        }
    }
}

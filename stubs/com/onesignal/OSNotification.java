// Stand-in for the OneSignal 4 push SDK (not served): a received notification.
package com.onesignal;

public class OSNotification {
    private final String launchURL;

    public OSNotification(String launchURL) {
        this.launchURL = launchURL;
    }

    public String getLaunchURL() {
        return launchURL;
    }
}

// Stand-in for the OneSignal Android SDK 4 (com.onesignal:OneSignal): what the opened-notification handler gets.
package com.onesignal;

public class OSNotificationOpenedResult {
    private final OSNotification notification;

    OSNotificationOpenedResult(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }
}

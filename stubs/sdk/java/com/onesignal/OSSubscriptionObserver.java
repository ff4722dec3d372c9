// Stand-in for the OneSignal Android SDK 4 (com.onesignal:OneSignal): told when the device's push subscription
// (its push user id) changes.
package com.onesignal;

public interface OSSubscriptionObserver {
    void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges);
}

// Stand-in for the OneSignal Android SDK 4 (com.onesignal:OneSignal): the device's push state now (the same
// two values as a subscription state, so it reuses that class).
package com.onesignal;

public class OSDeviceState extends OSSubscriptionState {
    OSDeviceState(String userId, boolean subscribed) {
        super(userId, subscribed);
    }
}

// Stand-in for Firebase Remote Config's RemoteConfigRegistrar (its component factory lambda, private in the
// library): the remote-config component is the FirebaseRemoteConfig stand-in's single instance.
package com.google.firebase.remoteconfig;

import components.Container;

public class RemoteConfigRegistrar {
    public static Object _lambda$getComponents$0(Container container) {
        return FirebaseRemoteConfig.getInstance();
    }
}

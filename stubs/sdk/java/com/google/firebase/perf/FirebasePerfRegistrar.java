// Stand-in for the Firebase Performance SDK's FirebasePerfRegistrar (not on the build's class path): the registrar's
// component factory, which builds the performance instance from its container.
package com.google.firebase.perf;

import components.ComponentSource;

public final class FirebasePerfRegistrar {
    private final ComponentSource container;

    private FirebasePerfRegistrar(ComponentSource container) {
        this.container = container;
    }

    public static Object _lambda$getComponents$0(ComponentSource container) {
        return new FirebasePerfRegistrar(container);
    }
}

// Stand-in for Firebase Remote Config's ConfigFetchHandler (a shrunk name; not on the build's class path): a_3 is its
// FetchResponse, the outcome of one fetch.
package com.google.firebase.remoteconfig.internal;

public final class a_2 {
    private a_2() {
    }

    public static final class a_3 {
    }
}

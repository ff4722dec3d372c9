// Stand-in for OneSignal's OneSignalDb interface (a shrunk name): the SDK's notification database, used through
// its helper p3_2.
package com.onesignal;

public interface o3_2 {
}

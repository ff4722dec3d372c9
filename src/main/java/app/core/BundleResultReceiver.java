package app.core;

import android.os.Bundle;

/** Receives the measurement service's answer; null when the call failed. */
public interface BundleResultReceiver extends BundleReceiver {
    void receive(Bundle bundle);
}

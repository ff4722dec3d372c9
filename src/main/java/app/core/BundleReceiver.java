package app.core;

import android.os.IInterface;

/** A binder interface that takes a Bundle back from the measurement service. */
public interface BundleReceiver extends IInterface {
}

/*
 * Binder stub that handles only transaction code 1. It reads a typed Bundle from the incoming
 * parcel, passes it to receive on this object cast to BundleResultReceiver, and writes an empty
 * success reply. Subclasses must also be BundleResultReceiver, or the cast throws
 * ClassCastException.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BundleReceiverStub extends BaseBinderStub implements BundleReceiver {
    public BundleReceiverStub() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code == 1) {
            Bundle bundle = ParcelHelper.readTyped(data, Bundle.CREATOR);
            ((BundleResultReceiver) this).receive(bundle);
            reply.writeNoException();
            return true;
        }
        // Any other code returns false, which reports the transaction as not handled here.
        return false;
    }
}

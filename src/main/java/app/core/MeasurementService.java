package app.core;

import android.os.RemoteException;

/** The bound measurement service, as far as its clients call it. */
public interface MeasurementService {
    void getGmpAppId(BundleResultReceiver receiver) throws RemoteException;
}

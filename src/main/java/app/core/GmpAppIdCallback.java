/*
 * Service task that asks the measurement service for the GMP app id and passes the callback so the
 * service can deliver the result to it. If the task fails, the callback receives null instead.
 * execute throws NullPointerException while the client has no service.
 */
package app.core;

import android.os.RemoteException;

import java.util.Objects;

public final class GmpAppIdCallback extends ServiceTask {
    public final BundleResultReceiver callback;
    public final MeasurementClient client;

    public GmpAppIdCallback(MeasurementClient client, BundleResultReceiver callback) {
        super(client, true);
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementService service = this.client.service;
        Objects.requireNonNull(service, "null reference");
        service.getGmpAppId(this.callback);
    }

    @Override
    public final void onFailure() {
        this.callback.receive(null);
    }
}

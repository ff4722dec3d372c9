package app.core;

import android.os.RemoteException;
import android.util.Log;

/**
 * One call to the measurement service, run as a Runnable: a call that throws ends in onFailure,
 * and is logged when the task was made with logErrors.
 */
public abstract class ServiceTask implements Runnable {
    public final MeasurementClient owner;
    public final boolean logErrors;

    public ServiceTask(MeasurementClient owner, boolean logErrors) {
        this.owner = owner;
        this.logErrors = logErrors;
    }

    @Override
    public void run() {
        try {
            execute();
        } catch (Exception e) {
            if (logErrors) {
                Log.w("FA", "Error with data collection", e);
            }
            onFailure();
        }
    }

    public abstract void execute() throws RemoteException;

    public void onFailure() {
    }
}

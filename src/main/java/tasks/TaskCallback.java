// Stand-in for com.google.android.gms.tasks.Continuation (a shrunk name): maps a finished task to a result.
package tasks;

public interface TaskCallback {
    Object then(PendingTask task) throws Exception;
}

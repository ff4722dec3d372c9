// Stand-in for com.google.android.gms.tasks.SuccessContinuation (a shrunk name): maps a task's result to the next task.
package tasks;

public interface SuccessCallback {
    PendingTask onSuccess(Object value) throws Exception;
}

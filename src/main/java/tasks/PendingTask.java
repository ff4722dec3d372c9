// Stand-in for com.google.android.gms.tasks.Task (a shrunk name): the outcome of an asynchronous operation.
package tasks;

public interface PendingTask<T> {
    boolean isSuccessful();

    T getResult();

    Exception getException();
}

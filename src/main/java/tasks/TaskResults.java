// Stand-in for com.google.android.gms.tasks.Tasks (a shrunk name): a task already completed with a result.
package tasks;

public final class TaskResults {
    private TaskResults() {
    }

    public static <T> PendingTask<T> forResult(T result) {
        return new PendingTask<T>() {
            @Override
            public boolean isSuccessful() {
                return true;
            }

            @Override
            public T getResult() {
                return result;
            }

            @Override
            public Exception getException() {
                return null;
            }
        };
    }
}

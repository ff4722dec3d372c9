// Stand-in for the IMA ads SDK's shaded Guava Futures.CallbackListener: once the result is done, hands its value
// (or its failure) to the callback.
package ads.bridge;

import java.util.concurrent.ExecutionException;

public final class ResultListener<V> implements Runnable {
    private final PendingResult<V> result;
    private final NetworkResponseCallback callback;

    public ResultListener(PendingResult<V> result, NetworkResponseCallback callback) {
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void run() {
        V value;
        try {
            value = result.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (InterruptedException | RuntimeException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}

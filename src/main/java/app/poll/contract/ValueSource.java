/*
 * Contract for a label source offering a label stream, a current label and a callback for string
 * results.
 */
package app.poll.contract;

import io.reactivex.Observable;

public interface ValueSource {

    public interface Callback {
        void onResult(String value);
    }

    Observable<String> getLabels();

    void setListener(Callback callback);

    String getLabel();
}

package app.poll.contract;

import reactive.Observable2;

/**
 * Contract for a source of string labels, read as a stream or singly.
 */
public interface ValueSource {

    public interface Callback {
        void onResult(String value);
    }

    Observable2<String> getLabels();

    /**
     * Sets the callback that receives a result string.
     */
    void setListener(Callback callback);

    String getLabel();
}

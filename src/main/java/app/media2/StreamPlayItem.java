/*
 * Immutable value pairing stream parameters with an audio-only flag. Equality and hashing both
 * combine the two fields.
 */
package app.media2;

import app.stream.StreamParams;

import java.util.Objects;

public final class StreamPlayItem {

    public final StreamParams params;
    public final boolean isAudio;

    public StreamPlayItem(StreamParams params, boolean isAudio) {
        this.params = params;
        this.isAudio = isAudio;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StreamPlayItem)) {
            return false;
        }
        StreamPlayItem item = (StreamPlayItem) other;
        return Objects.equals(this.params, item.params) && this.isAudio == item.isAudio;
    }

    public String toString() {
        return "StreamPlayItem(params=" + this.params + ", isAudio=" + this.isAudio + ")";
    }

    public int hashCode() {
        // This calls params.hashCode() directly, so it needs non-null params.
        int result = this.params.hashCode();
        // For a params hash of 5 with isAudio true, the result is 5 * 31 + 1 = 156.
        return result * 31 + (this.isAudio ? 1 : 0);
    }
}

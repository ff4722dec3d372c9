/*
 * Holds where a media item is loaded from and compares by value over uri, MIME type, stream keys
 * and subtitles.
 */
package ads.bridge;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

/**
 * Where a media item is loaded from: its uri, MIME type, stream keys and subtitles.
 */
public final class MediaLocation {
    public final Uri uri;
    public final String mimeType;
    public final List<?> streamKeys;
    public final List<?> subtitles;

    public MediaLocation(Uri uri, String mimeType, List<?> streamKeys, List<?> subtitles) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.streamKeys = streamKeys;
        this.subtitles = subtitles;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaLocation)) {
            return false;
        }
        MediaLocation other = (MediaLocation) o;
        // Only mimeType is compared null-safely; uri, streamKeys and subtitles must be non-null
        // here, and the lists match only with equal elements in the same order.
        return uri.equals(other.uri) && Objects.equals(mimeType, other.mimeType)
                && streamKeys.equals(other.streamKeys) && subtitles.equals(other.subtitles);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields, matching equals.
        return Objects.hash(uri, mimeType, streamKeys, subtitles);
    }
}

package ads.bridge;

/**
 * Metadata of a media item; it holds no fields yet, so all instances are equal.
 */
public final class MediaDetails {
    @Override
    public boolean equals(Object o) {
        return o instanceof MediaDetails;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}

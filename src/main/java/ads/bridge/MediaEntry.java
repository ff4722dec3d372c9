/*
 * Groups a media item's id with its clipping marker, load location, live settings and metadata as
 * public final fields, and compares entries by value over all five.
 */
package ads.bridge;

import java.util.Objects;

/**
 * A media item: its id, clipping, where it is loaded from, live settings and metadata.
 */
public final class MediaEntry {
    public final String mediaId;
    public final EmptyMarker clippingProperties;
    public final MediaLocation playbackProperties;
    public final LiveConfig liveConfiguration;
    public final MediaDetails mediaMetadata;

    public MediaEntry(String mediaId, EmptyMarker clippingProperties, MediaLocation playbackProperties, LiveConfig liveConfiguration, MediaDetails mediaMetadata) {
        this.mediaId = mediaId;
        this.clippingProperties = clippingProperties;
        this.playbackProperties = playbackProperties;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaEntry)) {
            return false;
        }
        MediaEntry other = (MediaEntry) o;
        // mediaId and playbackProperties are compared null-safely, but the other three are called
        // directly, so equals needs them non-null on this entry; since every MediaDetails equals
        // every other, metadata never tells two entries apart.
        return Objects.equals(mediaId, other.mediaId) && clippingProperties.equals(other.clippingProperties)
                && Objects.equals(playbackProperties, other.playbackProperties)
                && liveConfiguration.equals(other.liveConfiguration) && mediaMetadata.equals(other.mediaMetadata);
    }

    @Override
    public int hashCode() {
        // Objects.hash over the same five fields keeps hashCode consistent with equals.
        return Objects.hash(mediaId, clippingProperties, playbackProperties, liveConfiguration, mediaMetadata);
    }
}

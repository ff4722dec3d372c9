package ads.bridge;

import java.util.Objects;

/**
 * A media format: language, selection flags (1 = default), size and bitrate; -1 means
 * unknown. For audio, width and height hold the channel count and sample rate.
 */
public final class Target2 {
    public final String language;
    public final int selectionFlags;
    public final int width;
    public final int height;
    public final int bitrate;

    public Target2(String language, int selectionFlags, int width, int height, int bitrate) {
        this.language = language;
        this.selectionFlags = selectionFlags;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Target2 other = (Target2) o;
        return selectionFlags == other.selectionFlags && width == other.width && height == other.height
                && bitrate == other.bitrate && Objects.equals(language, other.language);
    }

    @Override
    public int hashCode() {
        return Objects.hash(language, selectionFlags, width, height, bitrate);
    }
}

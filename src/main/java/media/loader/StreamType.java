/*
 * Classifies a stream as DASH, MP4, HLS or any other format.
 */
package media.loader;

public enum StreamType {
    DASH,
    MP4,
    HLS,
    OTHER
}

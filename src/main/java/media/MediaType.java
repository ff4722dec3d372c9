/*
 * Names three kinds of media: video, audio and text.
 */
package media;

public enum MediaType
{
    VIDEO,
    AUDIO,
    TEXT;
}

/*
 * Holds four values that default to empty strings and zeros. The static setters write the given
 * message in place. copy() duplicates all four values, so MessageBuilder can change its copy
 * without touching the shared default instance or a message already returned by build().
 */
package app.core;

import pa.s_2;

/** A message of four parameters: title, description, timestamp and ratio. */
public final class ParamMessage extends s_2 {
    private static final ParamMessage DEFAULT_INSTANCE = new ParamMessage();

    public String title = "";
    public String description = "";
    public long timestamp;
    public double ratio;

    public static ParamMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setTitle(ParamMessage message, String title) {
        message.title = title;
    }

    public static void setDescription(ParamMessage message, String description) {
        message.description = description;
    }

    public static void setTimestamp(ParamMessage message, long timestamp) {
        message.timestamp = timestamp;
    }

    public static void setRatio(ParamMessage message, double ratio) {
        message.ratio = ratio;
    }

    @Override
    public s_2 copy() {
        // The two String references are shared, and the long and double are copied by value.
        ParamMessage copy = new ParamMessage();
        copy.title = title;
        copy.description = description;
        copy.timestamp = timestamp;
        copy.ratio = ratio;
        return copy;
    }
}

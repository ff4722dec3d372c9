/*
 * A message with no fields and one shared default instance; copy() returns a new empty instance,
 * since there is nothing to copy.
 */
package app.core;

import pa.s_2;

/** The other message without fields. */
public final class AlternateMessage extends s_2 {
    private static final AlternateMessage DEFAULT_INSTANCE = new AlternateMessage();

    public static AlternateMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public s_2 copy() {
        return new AlternateMessage();
    }
}

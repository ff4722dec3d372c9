/*
 * The default instance is shared; copy() gives a fresh empty instance, so a builder never works on
 * the shared one.
 */
package app.core;

import pa.s_2;

/** A message without fields. */
public final class DefaultMessage extends s_2 {
    private static final DefaultMessage DEFAULT_INSTANCE = new DefaultMessage();

    public static DefaultMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public s_2 copy() {
        return new DefaultMessage();
    }
}

/*
 * Message builder: the token constructor starts from AlternateMessage's default instance and
 * ignores the token; the plain one starts from DefaultMessage's.
 */
package app.core;

import app.serialization.BuilderToken;

public final class EmptyBuilder extends MessageBuilder {
    public EmptyBuilder(BuilderToken token) {
        super(AlternateMessage.getDefaultInstance());
    }

    public EmptyBuilder() {
        super(DefaultMessage.getDefaultInstance());
    }
}

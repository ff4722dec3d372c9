package app.core;

import pa.s_2;

/**
 * Builder of a protobuf-lite style message: setters change instance in place; build() hands it
 * out and sets needsCopy, so a later setter first copies it (copyInstance).
 */
public abstract class MessageBuilder<M extends s_2, B extends MessageBuilder<M, B>> {
    public M instance;
    public boolean needsCopy;

    @SuppressWarnings("unchecked")
    protected MessageBuilder(M defaultInstance) {
        this.instance = (M) defaultInstance.copy();
    }

    @SuppressWarnings("unchecked")
    public final void copyInstance() {
        instance = (M) instance.copy();
    }

    public final M build() {
        needsCopy = true;
        return instance;
    }
}

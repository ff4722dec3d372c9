/*
 * Fluent builder for ParamMessage. Each setter first copies the instance if needsCopy is set,
 * clears the flag, then writes one field and returns the builder for chaining.
 */
package app.core;

public final class ParamsBuilder extends MessageBuilder<ParamMessage, ParamsBuilder> {
    public ParamsBuilder() {
        super(ParamMessage.getDefaultInstance());
    }

    public ParamsBuilder(Suppliers suppliers) {
        super(ParamMessage.getDefaultInstance());
    }

    public final ParamsBuilder setTitle(String str) {
        // Only the first setter after needsCopy is set makes a copy; later setters write into that
        // same copy.
        if (this.needsCopy) {
            copyInstance();
            this.needsCopy = false;
        }
        ParamMessage.setTitle(this.instance, str);
        return this;
    }

    public final ParamsBuilder setDescription(String str) {
        if (this.needsCopy) {
            copyInstance();
            this.needsCopy = false;
        }
        ParamMessage.setDescription(this.instance, str);
        return this;
    }

    public final ParamsBuilder setTimestamp(long timestamp) {
        if (this.needsCopy) {
            copyInstance();
            this.needsCopy = false;
        }
        ParamMessage.setTimestamp(this.instance, timestamp);
        return this;
    }

    public final ParamsBuilder setRatio(double d) {
        if (this.needsCopy) {
            copyInstance();
            this.needsCopy = false;
        }
        ParamMessage.setRatio(this.instance, d);
        return this;
    }
}

// Stand-in for the Cast framework's protobuf-lite message builder (obfuscated internals of
// play-services-cast-framework): setters change instance; build() hands it out, after which
// copyOnWrite() must copy it before the next change.
package featureusage;

import pa.s_2;

public final class MessageBuilder {
    public s_2 instance;
    public boolean built;

    public MessageBuilder(s_2 instance) {
        this.instance = instance;
    }

    public void copyOnWrite() {
        instance = instance.copy();
    }

    public s_2 build() {
        built = true;
        return instance;
    }
}

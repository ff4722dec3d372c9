// Stand-in for kotlinx.serialization.json.Json (a shrunk name): the configuration and serializers a decoder uses.
package jsonmodel;

public final class JsonFormat {
    public final Configuration configuration;
    public final SerializersRegistry serializersModule;

    public JsonFormat(Configuration configuration, SerializersRegistry serializersModule) {
        this.configuration = configuration;
        this.serializersModule = serializersModule;
    }

    // Stand-in for kotlinx.serialization.json.JsonConfiguration: the settings polymorphic decoding reads.
    public static final class Configuration {
        public final String classDiscriminator;
        public final boolean useArrayPolymorphism;

        public Configuration(String classDiscriminator, boolean useArrayPolymorphism) {
            this.classDiscriminator = classDiscriminator;
            this.useArrayPolymorphism = useArrayPolymorphism;
        }
    }
}

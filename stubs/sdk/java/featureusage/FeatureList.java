// Stand-in for the Cast framework's feature list message (obfuscated internals of
// play-services-cast-framework): the features used, with the usage header.
package featureusage;

import java.util.ArrayList;
import java.util.List;

import pa.s_2;

public final class FeatureList extends s_2 {
    public List<Feature> features = new ArrayList<>();
    public UsageMessage usage;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new FeatureList());
    }

    public static void setFeatures(FeatureList message, ArrayList<Feature> features) {
        message.features = new ArrayList<>(features);
    }

    public static void setUsage(FeatureList message, UsageMessage usage) {
        message.usage = usage;
    }

    @Override
    public s_2 copy() {
        FeatureList copy = new FeatureList();
        copy.features = new ArrayList<>(features);
        copy.usage = usage;
        return copy;
    }
}

// Stand-in for the Cast framework's analytics report message (obfuscated internals of
// play-services-cast-framework): one feature-usage report.
package featureusage;

import pa.s_2;

public final class ReportMessage extends s_2 {
    public FeatureList featureList;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new ReportMessage());
    }

    public static void setFeatureList(ReportMessage message, FeatureList featureList) {
        message.featureList = featureList;
    }

    @Override
    public s_2 copy() {
        ReportMessage copy = new ReportMessage();
        copy.featureList = featureList;
        return copy;
    }
}

// Stand-in for the Cast framework's feature-usage header message (obfuscated internals of
// play-services-cast-framework): the reporting SDK version and the app.
package featureusage;

import pa.s_2;

public final class UsageMessage extends s_2 {
    public String reporterId = "";
    public String appId = "";

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new UsageMessage());
    }

    public static void setReporterId(UsageMessage message, String reporterId) {
        message.reporterId = reporterId;
    }

    public static void setAppId(UsageMessage message, String appId) {
        message.appId = appId;
    }

    @Override
    public s_2 copy() {
        UsageMessage copy = new UsageMessage();
        copy.reporterId = reporterId;
        copy.appId = appId;
        return copy;
    }
}

package playerconfig;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Stands in for the old Kaltura player SDK's player config (KPPlayerConfig), which no registry
 * serves: server, player ui config and partner, the entry and its session, and player options.
 * It travels as an intent extra, so it is Serializable.
 */
public final class StreamConfig implements Serializable {
    public final String serverUrl;
    public final String uiConfId;
    public final String partnerId;
    public String videoId;
    public String kSession;
    public boolean enabled;
    public final HashMap<String, String> options = new HashMap<>();

    public StreamConfig(String serverUrl, String uiConfId, String partnerId) {
        this.serverUrl = serverUrl;
        this.uiConfId = uiConfId;
        this.partnerId = partnerId;
    }

    public void setOption(String key, String value) {
        options.put(key, value);
    }
}

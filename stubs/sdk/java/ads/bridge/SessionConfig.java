// Stand-in for the IMA ads SDK's OM-SDK AdSessionContext: the session type and the resources injected into it.
package ads.bridge;

import java.util.Map;

public final class SessionConfig {
    public final String type;
    public final Map<String, ScriptResource> resources;

    public SessionConfig(String type, Map<String, ScriptResource> resources) {
        this.type = type;
        this.resources = resources;
    }
}

// Stand-in for the IMA ads SDK's OM-SDK AdSessionRegistry: the ad sessions currently open.
package ads.bridge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class SessionRegistry {
    public static final SessionRegistry INSTANCE = new SessionRegistry();

    private final ArrayList<TrackedSession> sessions = new ArrayList<>();

    public void add(TrackedSession session) {
        this.sessions.add(session);
    }

    public void remove(TrackedSession session) {
        this.sessions.remove(session);
    }

    public Collection<TrackedSession> getSessions() {
        return Collections.unmodifiableCollection(this.sessions);
    }
}

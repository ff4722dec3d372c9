// Stand-in for the IMA ads SDK's OM-SDK AdSessionInternal: a session id and the publisher of its state.
package ads.bridge;

public final class TrackedSession {
    public final String id;
    public final SessionPublisher bridge;

    public TrackedSession(String id, SessionPublisher bridge) {
        this.id = id;
        this.bridge = bridge;
    }
}

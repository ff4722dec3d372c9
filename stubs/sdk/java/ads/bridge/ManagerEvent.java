// Stand-in for the IMA ads SDK's ads-manager event: its kind and, for ad-break events, the break time.
package ads.bridge;

import ads.events.AdEventInfo;

public final class ManagerEvent {
    public final AdEventInfo.Kind kind;
    public ImmutableParams<String, Object> adBreakTime;

    public ManagerEvent(AdEventInfo.Kind kind) {
        this.kind = kind;
    }
}

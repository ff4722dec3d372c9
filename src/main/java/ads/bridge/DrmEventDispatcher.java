/*
 * Never changes after construction: withParameters returns a new dispatcher and leaves this one as
 * it was.
 */
package ads.bridge;

/**
 * DRM event dispatcher bound to one window and period.
 */
public final class DrmEventDispatcher {
    public final int windowIndex;
    public final PeriodId mediaPeriodId;

    public DrmEventDispatcher() {
        // Starts unbound, with window index 0 and no period.
        this(0, null);
    }

    private DrmEventDispatcher(int windowIndex, PeriodId mediaPeriodId) {
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public DrmEventDispatcher withParameters(int windowIndex, PeriodId mediaPeriodId) {
        return new DrmEventDispatcher(windowIndex, mediaPeriodId);
    }
}

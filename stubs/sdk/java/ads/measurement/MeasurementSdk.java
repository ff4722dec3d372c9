// Stand-in for the OM-SDK entry point the IMA ads SDK activates: its process-wide activation state.
package ads.measurement;

import ads.bridge.ActivationState;

public final class MeasurementSdk {
    public static final ActivationState state = new ActivationState();

    private MeasurementSdk() {
    }
}

// Stand-in for the OM-SDK's activation state: set once the process-wide setup has run.
package ads.bridge;

public final class ActivationState {
    public boolean activated;
}

// Stand-in for the IMA ads SDK's native network handler: runs the script's network requests on its executor and
// answers through the router.
package ads.bridge;

public final class NativeNetworkHandler {
    public final AdsMessageRouter router;
    public final TaskExecutor executor;

    public NativeNetworkHandler(AdsMessageRouter router, TaskExecutor executor) {
        this.router = router;
        this.executor = executor;
    }
}

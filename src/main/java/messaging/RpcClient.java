// Stand-in for Firebase messaging's Rpc (a shrunk name): counts the requests made.
package messaging;

public final class RpcClient {
    public static int requestCount;

    private RpcClient() {
    }
}

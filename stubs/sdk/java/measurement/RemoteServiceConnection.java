// Stand-in for Play services measurement's service connection: whether a connect is under way, and its client.
package measurement;

public class RemoteServiceConnection {
    public volatile boolean connecting;
    public final RemoteServiceClient client;

    public RemoteServiceConnection(RemoteServiceClient client) {
        this.client = client;
    }
}

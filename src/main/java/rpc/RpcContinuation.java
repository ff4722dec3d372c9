// Stand-in for Firebase messaging's Rpc continuation (a shrunk name): turns a finished RPC task into its Bundle.
package rpc;

import java.io.IOException;

import tasks.PendingTask;

public interface RpcContinuation {
    Object then(PendingTask task) throws IOException;
}

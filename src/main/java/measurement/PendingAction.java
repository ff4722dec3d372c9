// Stand-in for Play services measurement's queued action (a shrunk name): work run when it is taken off the queue.
package measurement;

public interface PendingAction {
    void execute();
}

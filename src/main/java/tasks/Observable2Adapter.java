// Stand-in for Play services' tasks Continuation (a shrunk name; the served one is generic and the
// shrunk code uses it raw): then() maps a finished task to a result.
package tasks;

public interface Observable2Adapter {
    Object then(Observable2 task);
}

// Stand-in for a library's event listener (a shrunk name): told of one event.
package ads;

public interface Listener {
    void onEvent();
}

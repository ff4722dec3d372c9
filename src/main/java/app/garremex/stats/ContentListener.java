/*
 * Callback interface with one refresh notification that takes no arguments and returns nothing.
 */
package app.garremex.stats;

public interface ContentListener {
    void onRefresh();
}

/*
 * Callback interface with one reset notification that takes no arguments and returns nothing.
 */
package app.garremex.stats;

public interface StatsListener {
    void onReset();
}

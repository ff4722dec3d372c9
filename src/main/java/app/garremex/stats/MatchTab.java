/*
 * Interface with a single no-argument refresh operation, left to implementers.
 */
package app.garremex.stats;

public interface MatchTab {
    void refresh();
}

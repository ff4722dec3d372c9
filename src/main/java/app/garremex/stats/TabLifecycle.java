/*
 * Interface with one no-argument release operation, left to implementers.
 */
package app.garremex.stats;

public interface TabLifecycle {
    void release();
}

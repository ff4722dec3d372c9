/*
 * Contract for something that reports whether it is active and can be started.
 */
package app.core;

public interface Toggleable {
    boolean isActive();

    void start();
}

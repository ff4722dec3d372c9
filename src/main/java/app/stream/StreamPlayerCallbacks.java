/*
 * Two-method contract: a boolean isActive query and a no-argument stop.
 */
package app.stream;

public interface StreamPlayerCallbacks {
    boolean isActive();

    void stop();
}

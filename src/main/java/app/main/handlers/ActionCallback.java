/*
 * Declares a callback with no arguments and no result, run through execute.
 */
package app.main.handlers;

public interface ActionCallback {
    void execute();
}

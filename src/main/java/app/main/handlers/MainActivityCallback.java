/*
 * Callback that receives the main activity so it can act on it.
 */
package app.main.handlers;

import uk.co.tallevel.fli.birmingham.features.main.MainActivity;

public interface MainActivityCallback {
    void apply(MainActivity mainActivity);
}

package app.di;

/**
 * Implemented by the singleton component; BaseApplication calls it once from onCreate.
 */
public interface AppInjector {
    void injectApp();
}

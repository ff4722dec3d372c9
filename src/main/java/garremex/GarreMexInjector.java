package garremex;

/**
 * Hilt's members injector for the match centre fragment; the singleton component implements it.
 */
public interface GarreMexInjector {
    void injectGarreMex();
}

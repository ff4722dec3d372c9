package splash;

/**
 * Implemented by the fragment component; SplashFragment calls it once, on the first attach.
 */
public interface SplashFragmentInjector {
    void injectSplashFragment(SplashFragment fragment);
}

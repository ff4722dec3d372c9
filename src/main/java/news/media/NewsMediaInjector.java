package news.media;

/**
 * The generated component must implement this. BaseFragment calls it once, on first attach.
 */
public interface NewsMediaInjector {
    void injectNewsMediaFragment(MediaFragment mediaFragment);
}

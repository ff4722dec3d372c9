/*
 * Injection entry point that HiltBaseFragment casts its generated component to.
 */
package app.media;

public interface FragmentInjector {
    void inject(MediaFragment mediaFragment);
}

/*
 * Injection hook used by the Hilt base class to inject a MoreFragment's members on first attach.
 */
package more;

public interface MoreFragmentInjector {
    void injectMoreFragment(MoreFragment fragment);
}

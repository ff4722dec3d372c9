/*
 * Injection contract: HiltBaseFragment casts its generated component to it to fill a HomeFragment.
 */
package home;

public interface ComponentInjector {
    void injectHomeFragment(HomeFragment fragment);
}

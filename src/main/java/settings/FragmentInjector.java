/*
 * Injection entry point that Hilt's generated fragment component is cast to.
 */
package settings;

public interface FragmentInjector {
    void inject(SettingsFragment settingsFragment);
}

/*
 * Injection hook that the fragment component is cast to, filling MatchesFragment's members.
 */
package app.matches;

public interface FragmentInjector {
    void injectMatchesFragment(MatchesFragment fragment);
}

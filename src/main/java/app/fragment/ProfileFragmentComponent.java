/*
 * Injection entry point that BaseHiltFragment casts its generated component to on attach.
 */
package app.fragment;

public interface ProfileFragmentComponent {
  void injectFragment(PlayerProfileFragment fragment);
}

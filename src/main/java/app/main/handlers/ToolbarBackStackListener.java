/*
 * Keeps the toolbar and bottom navigation in step with the fragment stack. On each back-stack
 * change it reads the primary navigation fragment and the back-stack depth. It then shows or hides
 * the action bar, sets the title or logo, toggles the up button and checks the matching bottom-nav
 * item. Everything is read from the activity each time, so the result depends only on the current
 * fragment and depth.
 */
package app.main.handlers;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import bridge.article.ArticleFragment;
import garremex.GarreMexFragment2;
import app.matches.MatchesFragment;
import more.MoreFragment;
import news.media.MediaFragment;
import app.fragment.PlayerProfileFragment;
import settings.SettingsFragment;
import squad.SquadFragment;
import app.ui.tables.TablesFragment;
import app.travel.TravelFragment;
import dotlayout.ViewUtils;

import com.cysanix.opta.football.fixtures.LiveScoresFragment;

import uk.co.tallevel.fli.birmingham.R;
import uk.co.tallevel.fli.birmingham.features.main.MainActivity;

public final class ToolbarBackStackListener implements FragmentManager.OnBackStackChangedListener {

  public final MainActivity activity;

  public ToolbarBackStackListener(final MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBackStackChanged() {
    // f can be null. Every instanceof test is then false, so the bar is shown, no title is set,
    // and only the home check can select a menu item.
    final Fragment f = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
    // isHome holds only when the back stack is empty.
    final boolean isHome = activity.getSupportFragmentManager().getBackStackEntryCount() == 0;

    String title = null;
    final boolean isNews = f instanceof MediaFragment;
    // Two different MediaFragment classes: the one from news.media counts as news and the one from
    // app.media counts as videos.
    final boolean isVideo = f instanceof app.media.MediaFragment;

    // ArticleFragment and MoreFragment hide the action bar; every other fragment, including null,
    // shows it.
    if (f instanceof ArticleFragment || f instanceof MoreFragment) {
      final ActionBar actionBar = activity.getSupportActionBar();
      if (actionBar != null) {
        actionBar.hide();
      }
    } else {
      final ActionBar actionBar = activity.getSupportActionBar();
      if (actionBar != null) {
        actionBar.show();
      }
    }

    // The first matching type wins. A fragment with no listed type, such as ArticleFragment,
    // leaves title null.
    if (isNews) {
      title = f.getString(R.string.toolbar_title_news);
    } else if (isVideo) {
      title = f.getString(R.string.toolbar_title_videos);
    } else if (f instanceof MatchesFragment) {
      title = f.getString(R.string.toolbar_title_matches);
    } else if (f instanceof TablesFragment) {
      title = f.getString(R.string.toolbar_title_tables);
    } else if (f instanceof SquadFragment || f instanceof PlayerProfileFragment) {
      title = f.getString(R.string.toolbar_title_squad);
    } else if (f instanceof GarreMexFragment2) {
      title = f.getString(R.string.toolbar_title_match_centre);
    } else if (f instanceof SettingsFragment) {
      title = f.getString(R.string.toolbar_title_settings);
    } else if (f instanceof LiveScoresFragment) {
      title = f.getString(R.string.toolbar_title_live_scores);
    } else if (f instanceof TravelFragment) {
      title = f.getString(R.string.toolbar_title_travel);
    }

    // A null title lets the logo image show in its place, and any title hides it.
    activity.binding.toolbar.setTitle(title);
    ViewUtils.setVisible(activity.binding.toolbarLogoImageView, title == null, false);

    // No up button on home, news or videos, nor on matches while the back stack holds at most one
    // entry.
    final boolean showHomeuUp = !isHome && !isNews && !isVideo && !(f instanceof MatchesFragment
        && activity.getSupportFragmentManager().getBackStackEntryCount() <= 1);

    // For example, a MatchesFragment with one back-stack entry is not home, but the matches clause
    // makes showHomeuUp false; with two entries it becomes true.
    final ActionBar actionBar = activity.getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(showHomeuUp);
      actionBar.setHomeButtonEnabled(showHomeuUp);
    }

    final int menuItemId;
    // Home is checked first, so with an empty back stack the home item wins whatever f is.
    if (isHome) {
      menuItemId = R.id.bottomNavHome;
    } else if (isNews) {
      menuItemId = R.id.bottomNavNews;
    } else if (isVideo) {
      menuItemId = R.id.bottomNavVideos;
    } else if (f instanceof MatchesFragment) {
      menuItemId = R.id.bottomNavMatches;
    } else if (f instanceof MoreFragment) {
      menuItemId = R.id.bottomNavMore;
    } else {
      // Other fragments leave the bottom-nav selection unchanged.
      return;
    }

    activity.checkMenuItem(menuItemId);
  }
}

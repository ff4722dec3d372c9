/*
 * Maps a feed AppEvent to an action on the main activity and returns whether it was handled.
 * Article and stream events go to the view model's navigate or playVideo. YouTube and share events
 * start activities, web links become a notification, and poll and form events open bottom sheets.
 * Brightcove, Dice, deep-link and share-article events return false, as does an article, poll or
 * form with a null id. An event of any other type throws UnknownEventException.
 */
package app.main.handlers;

import android.content.Context;
import android.content.Intent;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cysanix.video2.youtube.YouTubeVideoActivity;

import errors.UnknownEventException;

import app.synelio.SyneLioFragment;
import app.events.AppEvent;
import app.ui.listeners.PollBottomSheetFragment;

import navigation.NewArticleRequest;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import uk.co.tallevel.fli.birmingham.R;
import uk.co.tallevel.fli.birmingham.features.main.MainActivity;

public final class FeedEventHandler extends Lambda<Boolean> implements Function1<AppEvent, Boolean> {

  public final MainActivity activity;

  public FeedEventHandler(final MainActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Boolean invoke(final AppEvent event) {
    final boolean handled;
    if (event instanceof AppEvent.ViewArticleEvent) {
      final String articleId = ((AppEvent.ViewArticleEvent) event).getArticle().getArticleId();
      // A null article id leaves the event unhandled, so nothing navigates.
      if (articleId == null) {
        return false;
      }

      activity.getViewModel().navigate(new NewArticleRequest(articleId));
      handled = true;
    } else if (event instanceof AppEvent.HeroMedia.YoutubeMedia) {
      final Context context = activity;
      final String videoKey = ((AppEvent.HeroMedia.YoutubeMedia) event).getVideoId();
      // Started from the activity's own context, so no new-task flag is needed here, unlike the
      // share chooser below.
      final Intent intent = new Intent(context, YouTubeVideoActivity.class);
      intent.putExtra("VIDEO_ID_KEY", videoKey);
      intent.putExtra("VIDEO_NAME_KEY", (String) null);
      context.startActivity(intent);
      handled = true;
    } else if (event instanceof AppEvent.HeroMedia.StreamMedia) {
      // Only the stream id comes from the event; the three nulls and false fill playVideo's
      // remaining parameters.
      activity.getViewModel().playVideo(((AppEvent.HeroMedia.StreamMedia) event).getStreamId(), null, null, null, false);
      handled = true;
    } else if (!(event instanceof AppEvent.HeroMedia.BrightcoveMedia) &&
        !(event instanceof AppEvent.HeroMedia.DiceMedia) &&
        !(event instanceof AppEvent.DeepLinkEvent)) {
      // Reached only for events that are none of the two excluded hero media types and not a deep
      // link; those excluded types fall to the final else and return false.
      if (event instanceof AppEvent.WebLinkEvent) {
        activity.showNotification(((AppEvent.WebLinkEvent) event).getUrl());
        handled = true;
      } else {
        // The poll and form branches share these locals, and each shows its sheet tagged with the
        // fragment class's canonical name.
        BottomSheetDialogFragment sheet;
        FragmentManager fm;
        Class fragmentClass;
        if (event instanceof AppEvent.OpenPollEvent) {
          final String pollId = ((AppEvent.OpenPollEvent) event).getPoll().getPollId();
          if (pollId == null) {
            return false;
          }

          // The poll sheet gets two arguments, clientId from the bridge_client_id string resource
          // and pollId, which bundleOf packs into its Bundle.
          final String clientId = activity.getString(R.string.bridge_client_id);
          sheet = new PollBottomSheetFragment();
          final Pair[] args = new Pair[2];
          args[0] = new Pair("clientId", clientId);
          args[1] = new Pair("pollId", pollId);
          sheet.setArguments(BundleKt.bundleOf(args));
          fm = activity.getSupportFragmentManager();
          fragmentClass = PollBottomSheetFragment.class;
          sheet.show(fm, fragmentClass.getCanonicalName());
          handled = true;
        } else if (event instanceof AppEvent.SharePollEvent) {
          // A plain-text ACTION_SEND carrying the share message is wrapped in a chooser titled
          // from resources, and the chooser intent gets FLAG_ACTIVITY_NEW_TASK.
          final Intent shareIntent = (new Intent())
              .setAction("android.intent.action.SEND")
              .putExtra("android.intent.extra.TEXT", ((AppEvent.SharePollEvent) event).getShareMessage())
              .setType("text/plain");
          final Context context = activity;
          context.startActivity(Intent
              .createChooser(shareIntent, context.getString(R.string.bridge_poll_fragment_share_chooser_title))
              .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
          handled = true;
        } else if (!(event instanceof AppEvent.OpenFormEvent)) {
          if (event instanceof AppEvent.ShareArticleEvent) {
            handled = false;
          } else {
            throw new UnknownEventException();
          }
        } else {
          // A form with a null id returns false before any fragment is created.
          final String formId = ((AppEvent.OpenFormEvent) event).getForm().getFormId();
          if (formId == null) {
            return false;
          }

          sheet = new SyneLioFragment();
          sheet.setArguments(BundleKt.bundleOf(new Pair("formId", formId)));
          fm = activity.getSupportFragmentManager();
          fragmentClass = SyneLioFragment.class;
          sheet.show(fm, fragmentClass.getCanonicalName());
          handled = true;
        }
      }
    } else {
      handled = false;
    }

    return handled;
  }
}

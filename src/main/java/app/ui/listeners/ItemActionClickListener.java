/*
 * Dispatches a view click to one of six actions selected by an integer kind, casting the untyped
 * target to the type that action needs. Kind 0 dismisses a poll sheet. Kinds 1 and 2 turn a hero
 * or video block into a media event for the article event bus. Kind 3 delegates to a live-scores
 * fragment. Kind 4 composes and sends a feedback email, then dismisses the fragment. Every other
 * kind asks a travel view model's navigator to open an external URL. Nothing is kept between
 * clicks.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import app.article.ArticleEvents;
import app.bridge.block.HeroBlockViewBinder;
import app.bridge.block.VideoBlockBinder;
import app.events.AppEvent;
import app.travel.TravelFragment;
import app.util2.EmailBuilder;

import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.opta.football.fixtures.LiveScoresFragment;

import extensions.FeedbackEmailKt;

import feedback.FeedbackFragment;

import melvevia.MelveVia;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import navigation.ExternalUrlRequest;

import uk.co.tallevel.fli.birmingham.R;

public final class ItemActionClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Selects the branch in onClick; any value outside 0 to 4 falls through to the travel branch,
     * so the target must then be a TravelFragment.
     */
    public final int kind;

    public ItemActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PollBottomSheetFragment fragment = (PollBottomSheetFragment) this.target;
                PollBottomSheetFragment.Companion companion = PollBottomSheetFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                break;
            }
            case 1: {
                HeroBlockViewBinder binder = (HeroBlockViewBinder) this.target;
                Intrinsics.checkNotNullParameter(binder, "this$0");
                // The factory may return null for a hero block it cannot turn into media; the
                // click then does nothing.
                AppEvent.HeroMedia media = AppEvent.HeroMedia.HeroMediaFactory.fromHeroBlock(binder.block);
                if (media != null) {
                    ArticleEvents.INSTANCE.dispatch(media);
                    break;
                }
                break;
            }
            case 2: {
                VideoBlockBinder binder = (VideoBlockBinder) this.target;
                Intrinsics.checkNotNullParameter(binder, "this$0");
                ContentBlock.VideoBlock block = binder.block;
                Intrinsics.checkNotNullParameter(block, "videoBlock");
                String source = block.getSourceSystem();
                AppEvent.HeroMedia media = null;
                // Media is built only when both the source system and its id are present; if
                // either is missing, media stays null.
                if (source != null) {
                    String sourceSystemId = block.getSourceSystemId();
                    if (sourceSystemId != null) {
                        // The match is on exact upper-case strings, so a lower-case or unlisted
                        // source leaves media null and the click is ignored.
                        switch (source) {
                            case "BRIGHTCOVE": {
                                media = new AppEvent.HeroMedia.BrightcoveMedia(sourceSystemId);
                                break;
                            }
                            case "STREAM": {
                                media = new AppEvent.HeroMedia.StreamMedia(sourceSystemId);
                                break;
                            }
                            case "YOUTUBE": {
                                media = new AppEvent.HeroMedia.YoutubeMedia(sourceSystemId);
                                break;
                            }
                            case "DICE": {
                                media = new AppEvent.HeroMedia.DiceMedia(sourceSystemId);
                                break;
                            }
                        }
                    }
                }
                if (media != null) {
                    ArticleEvents.INSTANCE.dispatch(media);
                    break;
                }
                break;
            }
            case 3: {
                // The clicked view is forwarded so the fragment's handler receives the same view.
                LiveScoresFragment.onSeeNextFixtureClick((LiveScoresFragment) this.target, view);
                break;
            }
            case 4: {
                FeedbackFragment fragment = (FeedbackFragment) this.target;
                KProperty<Object>[] properties = FeedbackFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                // A one-element array holds the single recipient, read from string resources.
                String[] recipients = new String[1];
                String address = fragment.requireContext().getResources()
                        .getString(R.string.feedback_email_address_app);
                Intrinsics.checkNotNullExpressionValue(address,
                        "requireContext().resourc…edback_email_address_app)");
                recipients[0] = address;
                String subject = fragment.requireContext().getResources().getString(
                        R.string.feedback_email_subject);
                // The body comes from EmailBuilder, given the files directory of the MelveVia
                // instance.
                String body = EmailBuilder.Companion.build(MelveVia.INSTANCE.getFilesDir());
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                Intrinsics.checkNotNullExpressionValue(subject, "getString(R.string.feedback_email_subject)");
                FeedbackEmailKt.sendFeedbackEmail(context, subject, recipients, body);
                // Dismissal happens only after sendFeedbackEmail returns; if that call throws, the
                // fragment stays open.
                fragment.dismiss();
                break;
            }
            default: {
                TravelFragment fragment = (TravelFragment) this.target;
                TravelFragment.Companion companion = TravelFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The request carries a string-resource id instead of a resolved URL, along with
                // two fixed label strings.
                fragment.getViewModel().navigator.navigate(
                        new ExternalUrlRequest(R.string.web_link_google_maps, "Travel", "Google Maps"));
                break;
            }
        }
    }
}

/*
 * Handles four kinds of click, picked by an integer kind fixed at construction. Kind 0 writes a
 * copy of the poll view model's state with a new second value and then reloads the poll. Kind 1
 * dispatches media built from a hero item. Kind 2 dispatches a web-link event for a captured URL
 * string. Any other kind stops the stream player bound to the main activity.
 */
package app.ui.listeners;

import android.view.View;

import app.article.ArticleEvents;
import app.events.AppEvent;
import app.poll.view.ContentViewHolder;
import app.stream.StreamPlayerCallbacks;

import kotlin.jvm.internal.Intrinsics;

import uk.co.tallevel.fli.birmingham.features.main.MainActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NavigationClickListener(Object target, int kind) {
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
                BridgePollFragmentViewModel model = fragment.getViewModel();
                // copy of the current state with only the second value replaced
                BridgePollFragmentViewState current = model.getCurrentState();
                model.state.setValue(current.copy(current.pollBlock, 8, current.selectedOption, current.showEvent, current.errorEvent));
                // The state is replaced before loadPoll runs for the fragment's poll id with the
                // flag true.
                fragment.getViewModel().loadPoll(fragment.getPollId(), true);
                break;
            }
            case 1: {
                PollAdapter.PollItem.HeroItem item = (PollAdapter.PollItem.HeroItem) this.target;
                ContentViewHolder.Companion companion = ContentViewHolder.COMPANION;
                Intrinsics.checkNotNullParameter(item, "$data");
                AppEvent.HeroMedia media = AppEvent.HeroMedia.HeroMediaFactory.fromHeroBlock(item.block);
                // A null result from the factory makes the click a no-op.
                if (media != null) {
                    ArticleEvents.INSTANCE.dispatch(media);
                    break;
                }
                break;
            }
            case 2: {
                // Here the target is the URL string itself, not an object holding it; a null URL
                // makes the check below throw.
                String url = (String) this.target;
                Intrinsics.checkNotNullParameter(url, "$url");
                ArticleEvents.INSTANCE.dispatch(new AppEvent.WebLinkEvent(url));
                break;
            }
            default: {
                MainActivity activity = (MainActivity) this.target;
                int code = MainActivity.code;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((StreamPlayerCallbacks) activity.streamPlayerBind.getValue()).stop();
                break;
            }
        }
    }
}

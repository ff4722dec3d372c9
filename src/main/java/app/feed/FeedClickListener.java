/*
 * One click listener serves several screens, and kind decides how target is read. Kind 0 treats it
 * as an Article and dispatches a ViewArticleEvent. Kind 1 treats it as a fixtures carousel and
 * clicks its left arrow view. Any other value treats it as a home header item and invokes its
 * action.
 */
package app.feed;

import android.view.View;

import app.article.ArticleEvents;
import app.events.AppEvent;
import com.cysanix.bridge.core.domain.models.Article;
import com.cysanix.opta.football.fixtures.ui.compact.carousel.FixturesCompactCarouselView;
import home.HomeAdapter;

public final class FeedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FeedClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target is cast without any check, so the kind and target given to the constructor must
        // agree, or a ClassCastException is thrown at click time.
        switch (kind) {
            case 0: {
                Article article = (Article) target;
                ArticleEvents.INSTANCE.dispatch(new AppEvent.ViewArticleEvent(article));
                return;
            }

            case 1: {
                // The carousel handles its left arrow itself (a private handler), so the click goes there.
                ((FixturesCompactCarouselView) target).findViewById(com.cysanix.opta.football.fixtures.R.id.left_arrow_iv).performClick();
                return;
            }

            default: {
                HomeAdapter.HomeItem.HeaderItem headerItem = (HomeAdapter.HomeItem.HeaderItem) target;
                HomeAdapter.HeaderViewHolder.Companion headerViewHolderCompanion = HomeAdapter.HeaderViewHolder.Companion;
                headerItem.getOnAction().invoke();
                return;
            }
        }
    }
}

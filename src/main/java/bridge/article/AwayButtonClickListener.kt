package bridge.article

import android.view.View
import app.article.ArticleEvents
import app.events.AppEvent
import app.ui.listeners.PollBottomSheetFragment
import com.cysanix.bridge.core.domain.models.Article

/**
 * kind 0: the article screen's share button (target the article); 1: the poll sheet's finish
 * button (target the sheet).
 */
class AwayButtonClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as Article?)?.let { ArticleEvents.INSTANCE.dispatch(AppEvent.ShareArticleEvent(it)) }
            else -> (target as PollBottomSheetFragment).dismiss()
        }
    }
}

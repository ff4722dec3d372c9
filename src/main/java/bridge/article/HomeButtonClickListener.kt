package bridge.article

import android.app.Activity
import android.view.View
import app.bridge.block.ButtonLoadingBlockFactory
import bridge.ui.BridgeUtils
import com.cysanix.bridge.core.domain.models.ContentBlock

/**
 * kind 0: the article screen's back button (target the fragment); 1: a button block opening its
 * link (target its ButtonLoadingBlockFactory); 2: the gallery preview's back button (target the
 * activity).
 */
class HomeButtonClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ArticleFragment).requireActivity().onBackPressed()
            1 -> {
                val block = (target as ButtonLoadingBlockFactory).block as ContentBlock.ButtonBlock
                BridgeUtils.reportAction.invoke(block.link, block.deepLink)
            }
            else -> (target as Activity).finish()
        }
    }
}

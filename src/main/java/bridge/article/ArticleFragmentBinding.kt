package bridge.article

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * The views of bridge_fragment_article that the article screen uses.
 */
class ArticleFragmentBinding(
    val root: CoordinatorLayout,
    val bridgeAppBarLayout: AppBarLayout,
    val bridgeCollapsingToolbarLayout: CollapsingToolbarLayout,
    val bridgeFragmentHero: ViewGroup,
    val bridgeFragmentRecycler: RecyclerView,
    val bridgeFragmentSwipeRefresh: SwipeRefreshLayout,
    val bridgeToolbar: Toolbar,
    val bridgeToolbarShareButton: ImageView,
    val bridgeToolbarTitle: TextView,
)

package bridge.article

import androidx.lifecycle.MutableLiveData
import com.google.android.material.appbar.AppBarLayout

/**
 * Publishes how far the app bar has collapsed, from 0 (expanded) to 1 (collapsed), for the hero's
 * scroll fade.
 */
class SegmentedControlObserver(private val offset: MutableLiveData<Float>) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        offset.value = -verticalOffset / appBarLayout.totalScrollRange.toFloat()
    }
}

package app.util2

import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Gives the bottom sheet the window height less the top inset (status bar) and opens it fully.
 */
class InsetsListener(
    private val screenHeight: Int,
    private val bottomSheet: FrameLayout,
    private val behavior: BottomSheetBehavior<FrameLayout>,
    private val decorView: View
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val height = screenHeight - insets.systemWindowInsetTop
        bottomSheet.layoutParams = bottomSheet.layoutParams.apply { this.height = height }
        behavior.peekHeight = height
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return decorView.onApplyWindowInsets(insets)
    }
}

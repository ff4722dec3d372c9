/*
 * When the dialog is shown, finds its bottom sheet and the activity's decor view height. It then
 * installs an InsetsListener on the decor view with those values and requests insets.
 */
package app.util2

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uk.co.tallevel.fli.birmingham.R

class FullScreenDialogListener(
    private val fragment: BottomSheetDialogFragment
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        // The cast means this listener only works on a BottomSheetDialog; any other dialog type
        // throws ClassCastException.
        val dialog = di as BottomSheetDialog
        // Skipped when the fragment is detached, since requireActivity would throw.
        if (fragment.isAdded) {
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            val decorView: View = fragment.requireActivity().window.decorView
            // measuredHeight is the last measured size and is 0 before the first layout pass.
            val screenHeight = decorView.measuredHeight
            decorView.setOnApplyWindowInsetsListener(InsetsListener(screenHeight, bottomSheet, behavior, decorView))
            // Requests a new insets pass so the newly set listener runs now, rather than on the
            // next inset change.
            decorView.requestApplyInsets()
            dialog.dismissWithAnimation = true
        }
    }
}

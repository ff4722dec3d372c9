/*
 * Action that restores the overlay image's height to wrap content, undoing a fixed height such as
 * ImageHeightAnimator sets.
 */
package app.bridge.block

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.databinding.OverlayBinding

class ResetImageHeightAction(private val binding: OverlayBinding) : () -> Unit {
    override fun invoke() {
        binding.image.updateLayoutParams<ConstraintLayout.LayoutParams> {
            height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        }
    }
}

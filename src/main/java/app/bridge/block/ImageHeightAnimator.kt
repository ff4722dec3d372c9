/*
 * Animator listener that scales the overlay image's height by the animated fraction. The animator
 * must produce Float values; for example, 0.5 against a target of 300 gives a height of 150
 * pixels.
 */
package app.bridge.block

import android.animation.ValueAnimator
import androidx.core.view.updateLayoutParams
import app.databinding.OverlayBinding
import kotlin.math.roundToInt

class ImageHeightAnimator(
    private val binding: OverlayBinding,
    private val targetHeight: Float,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animationValue = animation.animatedValue as Float
        val targetHeight = (animationValue * this.targetHeight).roundToInt()
        binding.image.updateLayoutParams {
            height = targetHeight
        }
    }
}

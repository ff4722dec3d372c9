// Stand-in for androidx.cardview's RoundRectDrawable (a shrunk name; package-private in the served
// library): the card background, a filled round rect inset by the shadow padding when compat
// padding is on.
package cardshadow

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

class CardViewProxy(color: Int, @JvmField var radius: Float) : Drawable() {
    @JvmField var padding = 0f
    @JvmField var useCompatPadding = false
    @JvmField var preventCornerOverlap = true
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val boundsF = RectF()
    private val boundsI = Rect()

    init {
        paint.color = color
    }

    /** Recomputes the drawn bounds from [bounds], or from the current bounds when it is null. */
    fun setRadius(bounds: Rect?) {
        val target = bounds ?: getBounds()
        boundsF.set(target.left.toFloat(), target.top.toFloat(), target.right.toFloat(), target.bottom.toFloat())
        boundsI.set(target)
        if (useCompatPadding) {
            val vInset = ShadowPadding.calculateVerticalPadding(padding, radius, preventCornerOverlap)
            val hInset = ShadowPadding.calculateHorizontalPadding(padding, radius, preventCornerOverlap)
            boundsI.inset(Math.ceil(hInset.toDouble()).toInt(), Math.ceil(vInset.toDouble()).toInt())
            boundsF.set(boundsI)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        setRadius(bounds)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

// Stand-in for androidx.cardview's CardView delegate (CardView.a, a shrunk name; private in the
// served CardView): the card's background drawable, its padding flags, and the shadow padding it
// sets on the card's view.
package cardshadow

import android.graphics.drawable.Drawable
import android.view.View

class ShadowCardDelegate(
    private val view: View,
    @JvmField var a: Drawable?,
    @JvmField var useCompatPadding: Boolean,
    private val preventCornerOverlap: Boolean
) : CardDelegate {

    /** Whether the content is inset so it doesn't overlap the rounded corners. */
    fun a(): Boolean = preventCornerOverlap

    /** Sets the shadow padding on the card's view. */
    fun b(left: Int, top: Int, right: Int, bottom: Int) {
        view.setPadding(left, top, right, bottom)
    }
}

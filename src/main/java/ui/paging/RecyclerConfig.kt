package ui.paging

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Item offsets for a list: insets per view type ([decorations]) or one inset for every item
 * ([marginsRect], [inset], [vertical], [padding]); [spacing] between items, [edgeSpacing] at both
 * ends, [marginStart]/[marginEnd] before the first and after the last item, and
 * [aboveSpacingTarget]/[betweenSpacingTarget] above the first item and where the view type changes.
 * Leading and trailing follow the layout manager's orientation, else [orientation].
 */
class RecyclerConfig(
    val decorations: Map<Int, RectInsets> = emptyMap(),
    val betweenSpacingTarget: Int = 0,
    val aboveSpacingTarget: Int = 0,
    val marginsRect: RectInsets? = null,
    val orientation: Int = RecyclerView.VERTICAL,
    val inset: RectInsets? = null,
    val spacing: Int = 0,
    val edgeSpacing: Int? = null,
    val vertical: RectInsets? = null,
    val padding: RectInsets? = null,
    val marginStart: Int = 0,
    val marginEnd: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val adapter = parent.adapter ?: return
        val viewType = adapter.getItemViewType(position)
        val insets = decorations[viewType] ?: marginsRect ?: inset ?: vertical ?: padding
        outRect.set(insets?.bounds ?: Rect())

        val horizontal = ((parent.layoutManager as? LinearLayoutManager)?.orientation ?: orientation) == RecyclerView.HORIZONTAL
        var leading = 0
        var trailing = 0
        if (position > 0) {
            leading += spacing
            if (adapter.getItemViewType(position - 1) != viewType) leading += betweenSpacingTarget
        } else {
            leading += aboveSpacingTarget + marginStart
        }
        if (position == adapter.itemCount - 1) trailing += marginEnd
        if (horizontal) {
            outRect.left += leading
            outRect.right += trailing
        } else {
            outRect.top += leading
            outRect.bottom += trailing
        }
        edgeSpacing?.let { edge ->
            if (position == 0) if (horizontal) outRect.left = edge else outRect.top = edge
            if (position == adapter.itemCount - 1) if (horizontal) outRect.right = edge else outRect.bottom = edge
        }
    }
}

/**
 * The videos list names its one inset [spacing] and the edge offset [edgeSpacing].
 */
fun RecyclerConfig(spacing: RectInsets, edgeSpacing: Int): RecyclerConfig =
    RecyclerConfig(inset = spacing, edgeSpacing = edgeSpacing)

/**
 * RectInsets by side name, for Kotlin callers (the Java constructors take no named arguments);
 * start and end are left and right, vertical and horizontal fill both sides.
 */
fun RectInsets(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0,
    start: Int = 0,
    end: Int = 0,
    vertical: Int = 0,
    horizontal: Int = 0,
): RectInsets = RectInsets(left + start + horizontal, top + vertical, right + end + horizontal, bottom + vertical)

/** The same inset on all four sides. */
fun RectInsets(all: Int): RectInsets = RectInsets(all, all, all, all)

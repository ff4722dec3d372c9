package ui.paging;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.linear.solver.ArrayUtils;

/**
 * A RecyclerView decoration that adds equal spacing between grid items, accounting for item position in the grid.
 *
 * @param spacing The desired spacing between adjacent grid items in pixels.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    /**
     * Calculates the offsets for each grid item to apply equal spacing, taking into account the item's position in the grid.
     *
     * @param outRect The rectangle to be modified to specify item offsets.
     * @param view The item view for which spacing is being calculated.
     * @param parent The RecyclerView that is applying the decoration.
     * @param state The current state of the RecyclerView.
     */
    @Override
    public final void getItemOffsets(Rect outRect, View view,
                                     RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int index = holder != null ? holder.getAbsoluteAdapterPosition() : -1;

        // Without an adapter position outRect is left as received.
        if (index < 0) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        GridLayoutManager gridLayoutManager =
                layoutManager instanceof GridLayoutManager
                ? (GridLayoutManager) layoutManager
                : null;

        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int itemCount = adapter == null
                ? 0
                : adapter.getItemCount();

        // 1 = first row, 2 = middle row, 3 = last row.
        int rowType = index < ((gridLayoutManager == null ? 1 : gridLayoutManager.getSpanCount()))
                ? 1
                : index >= itemCount + (-(gridLayoutManager == null
                ? 1
                : gridLayoutManager.getSpanCount()))
                ? 3
                : 2;

        RecyclerView.LayoutManager layoutManager2 = parent.getLayoutManager();
        GridLayoutManager gridLayoutManager2 =
                layoutManager2 instanceof GridLayoutManager
                ? (GridLayoutManager) layoutManager2
                : null;

        // 1 = first column, 2 = middle column, 3 = last column.
        int columnType = index % (gridLayoutManager2 == null
                ? 1
                : gridLayoutManager2.getSpanCount()) == 0
                ? 1
                : index % (gridLayoutManager2 == null
                ? 1
                : gridLayoutManager2.getSpanCount()) !=
                        (gridLayoutManager2 == null
                                ? 1
                                : gridLayoutManager2.getSpanCount()) - 1
                        ? 2
                        : 3;

        int left = 0;
        int right = 0;
        // Outer edges get the full spacing and inner edges half, so two neighbours together make
        // one spacing. Example: spacing 10 gives first 10/5, middle 5/5, last 5/10. An odd spacing
        // loses a pixel, e.g. 7 gives inner gaps of 6.
        switch (ArrayUtils.ordinal(columnType)) {
            case 0:
                left = spacing;
                right = left / 2;
                break;
            case 1:
                left = spacing / 2;
                right = left;
                break;
            case 2:
                right = spacing;
                left = right / 2;
                break;
        }

        int top = 0;
        int bottom = 0;
        switch (ArrayUtils.ordinal(rowType)) {
            case 0:
                top = spacing;
                bottom = top / 2;
                break;
            case 1:
                top = spacing / 2;
                bottom = top;
                break;
            case 2:
                bottom = spacing;
                top = bottom / 2;
                break;
        }

        Rect spacingRect = new Rect(left, top, right, bottom);
        // The fields are copied because the caller reads back the outRect it passed in.
        outRect.left = spacingRect.left;
        outRect.top = spacingRect.top;
        outRect.right = spacingRect.right;
        outRect.bottom = spacingRect.bottom;
    }

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

}

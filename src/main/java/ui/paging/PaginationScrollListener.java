/*
 * Requests the next page while the user scrolls: each onScrolled call compares the total item
 * count with the last visible position and calls onLoadMore with an incremented page number once
 * the end is within visibleThreshold items. The loading flag blocks further requests until the
 * item count grows beyond the count seen before, which previousTotal carries between calls. reset,
 * or a drop in item count, restarts numbering from startingPageIndex.
 */
package ui.paging;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public final int startingPageIndex = 0;

    public int currentPage = 0;

    /**
     * When true, one item is left out of the count used to decide that new data has arrived.
     */
    public boolean lastItemIncluded = true;

    public int previousTotal;

    public boolean loading;

    public int visibleThreshold;

    public LinearLayoutManager layoutManager;

    public abstract void onLoadMore(int page);

    /**
     * Starts paging over, as after a refresh.
     */
    public void reset() {
        currentPage = startingPageIndex;
        previousTotal = 0;
        // No load can fire until the item count rises above zero, after the lastItemIncluded
        // adjustment.
        loading = true;
    }


    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        visibleThreshold = 2;
        loading = true;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        LinearLayoutManager linearLayoutManager = layoutManager;
        int firstVisibleItem = 0;
        // Despite its name, firstVisibleItem ends up holding the last visible position; for a
        // staggered layout it is the largest across all spans.
        if ((Object) linearLayoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredLayoutManager =
                    (StaggeredGridLayoutManager) (Object) linearLayoutManager;
            int[] lastVisibleItemPositions = staggeredLayoutManager.findLastVisibleItemPositions(null);
            int[] into = lastVisibleItemPositions;
            int maxPosition = 0;
            int index = 0;
            int length = into.length;
            while (index < length) {
                int maxSize = index + 1;
                if (index == 0) {
                    maxPosition = into[index];
                } else if (into[index] > maxPosition) {
                    maxPosition = into[index];
                }
                index = maxSize;
            }
            firstVisibleItem = maxPosition;
        } else if (linearLayoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) linearLayoutManager;
            firstVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
        } else if (linearLayoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager2 = linearLayoutManager;
            firstVisibleItem = linearLayoutManager2.findLastVisibleItemPosition();
        }

        // Fewer items than before means the list was reset.
        if (totalItemCount < previousTotal) {
            currentPage = startingPageIndex;
            previousTotal = totalItemCount;
            if (totalItemCount == 0) {
                loading = true;
            }
        }

        if (loading) {
            int total = layoutManager.getItemCount();
            // For example, with previousTotal 20 and lastItemIncluded true, 21 items count as 20
            // and loading stays set; 22 items count as 21 and clear it.
            int countedItems = total - (lastItemIncluded ? 1 : 0);
            if (countedItems > previousTotal) {
                loading = false;
            }
        }

        // For example, with 30 items and a threshold of 2, last visible position 28 gives no load,
        // but position 29 does, because 30 < 31.
        if (!loading &&
                totalItemCount < firstVisibleItem + visibleThreshold) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
        // Updated on every scroll, so the next call compares against this count.
        previousTotal = totalItemCount;
    }
}

// Stand-in for the PageIndicator view library's scroll listener (com.chahinem.pageindicator, not
// served from Maven Central): points the indicator at the first fully visible page as the list
// scrolls.
package com.chahinem.pageindicator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollListener extends RecyclerView.OnScrollListener {
    private final PageIndicator indicator;

    public ScrollListener(PageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            if (position != RecyclerView.NO_POSITION) {
                indicator.scrollToTarget(position);
            }
        }
    }
}

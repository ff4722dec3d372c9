/*
 * Handles a swipe-to-refresh by asking the view model to reload videos with loadVideos(0, true),
 * then resetting the pagination listener so endless scrolling counts pages from its starting index
 * again.
 */
package app.media;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.paging.PaginationScrollListener;

public final class VideosRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MediaFragment fragment;
    public final PaginationScrollListener scrollListener;

    public VideosRefreshListener(final MediaFragment fragment, final PaginationScrollListener scrollListener){
        this.fragment = fragment;
        this.scrollListener = scrollListener;
    }

    @Override
    public final void onRefresh() {
        MediaFragment fragment = this.fragment;
        PaginationScrollListener scrollListener = this.scrollListener;
        MediaFragment.Companion companion = MediaFragment.Companion;
        fragment.getViewModel().loadVideos(0, true);
        // Reset the endless scroll state so paging starts over
        scrollListener.currentPage = scrollListener.startingPageIndex;
        // previousTotal and loading are reset together with the page, so the listener's state
        // describes the reload just requested rather than the old list.
        scrollListener.previousTotal = 0;
        scrollListener.loading = true;
    }
}

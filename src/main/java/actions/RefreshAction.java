/*
 * Handles a pull-to-refresh on the videos fragment: it asks the fragment's view model to fetch the
 * status videos, then clears the refresh spinner as soon as that call returns.
 */
package actions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.videos.VideosFragment;

/** Pull to refresh on the videos tab: lists the statuses again. */
public final class RefreshAction implements SwipeRefreshLayout.OnRefreshListener {
    public final VideosFragment fragment;
    public final int kind;

    public RefreshAction(VideosFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        fragment.getViewModel().fetchStatusVideos();
        ((SwipeRefreshLayout) fragment.binding.refreshLayout).setRefreshing(false);
    }
}

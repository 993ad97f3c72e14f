package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import statusui.PhotoFragment;

/** Pull to refresh on the images tab: lists the statuses again. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PhotoFragment fragment;

    public RefreshListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.getViewModel().fetchStatusImages();
        fragment.getBinding().swipeRefresh.setRefreshing(false);
    }
}

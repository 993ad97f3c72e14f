/*
 * Holds the photo fragment's views: the SwipeRefreshLayout root, the noPhotoFound layout, the
 * photo RecyclerView and swipeRefresh, which is a second SwipeRefreshLayout field. The constructor
 * only assigns, so the caller must find each view first.
 */
package bindings;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The views of fragmentphoto. */
public final class FragmentphotoBinding {
    public final SwipeRefreshLayout root;
    public final RelativeLayout noPhotoFound;
    public final RecyclerView recyclerPhoto;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentphotoBinding(SwipeRefreshLayout root, RelativeLayout noPhotoFound, RecyclerView recyclerPhoto, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.noPhotoFound = noPhotoFound;
        this.recyclerPhoto = recyclerPhoto;
        this.swipeRefresh = swipeRefresh;
    }
}

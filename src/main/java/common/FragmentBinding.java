/*
 * Holds the frag_videos views the videos tab reads: the root, the refresh layout, the empty-state
 * layout rlanimvideos and the rvvideos list. The constructor takes seven views but stores only
 * these four.
 */
package common;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The views of frag_videos. */
public final class FragmentBinding {
    public final View root;
    public final View refreshLayout;
    public final RelativeLayout rlanimvideos;
    public final RecyclerView rvvideos;

    public FragmentBinding(View root, View adFrame, View animationVideos, View refreshLayout, RelativeLayout rlanimvideos, View layout, RecyclerView rvvideos) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.rlanimvideos = rlanimvideos;
        this.rvvideos = rvvideos;
    }
}

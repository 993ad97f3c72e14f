/*
 * Stores the saved files screen's root, back arrow, two RelativeLayouts and the saved items
 * RecyclerView as final fields. The constructor only assigns what it is given, so each view must
 * be found before construction and cannot be replaced afterwards.
 */
package binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of activity_show_download. */
public final class ShowDownloadBinding {
    public final ConstraintLayout rootView;
    public final ImageView backArrow;
    public final RelativeLayout rlSelection;
    public final RelativeLayout rlanimsaved;
    public final RecyclerView rvsaveditems;

    public ShowDownloadBinding(ConstraintLayout rootView, ImageView backArrow, RelativeLayout rlSelection, RelativeLayout rlanimsaved, RecyclerView rvsaveditems) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.rlSelection = rlSelection;
        this.rlanimsaved = rlanimsaved;
        this.rvsaveditems = rvsaveditems;
    }
}

/*
 * Holds one video row's views: its ConstraintLayout root, the thumbnail, and the download and
 * downloaded icons. The constructor only assigns them, so the caller must find each view first.
 */
package bindings;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of itemvideo. */
public final class ItemVideoBinding {
    public final ConstraintLayout root;
    public final ImageView thumbnail;
    public final ImageView download;
    public final ImageView downloaded;

    public ItemVideoBinding(ConstraintLayout root, ImageView thumbnail, ImageView download, ImageView downloaded) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.download = download;
        this.downloaded = downloaded;
    }
}

/*
 * Holds one status row's views: the ConstraintLayout root, the status thumbnail, and the
 * tvDownload and tvDownloaded image views. The constructor only assigns them, so the caller must
 * find each view first.
 */
package bindings;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of itemstatus. */
public final class ItemstatusBinding {
    public final ConstraintLayout root;
    public final ImageView statusThumbnail;
    public final ImageView tvDownload;
    public final ImageView tvDownloaded;

    public ItemstatusBinding(ConstraintLayout root, ImageView statusThumbnail, ImageView tvDownload, ImageView tvDownloaded) {
        this.root = root;
        this.statusThumbnail = statusThumbnail;
        this.tvDownload = tvDownload;
        this.tvDownloaded = tvDownloaded;
    }
}

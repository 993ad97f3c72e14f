/*
 * Stores the eight views of the image viewer layout as final fields. The constructor only assigns
 * them, so whoever builds the binding must find each view first, and no view can be swapped
 * afterwards.
 */
package binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of activity_image_show. */
public final class ImageShowBinding {
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    public final ImageView deleteImage;
    public final ConstraintLayout lnbottom;
    public final ImageView repostImage;
    public final ImageView shareImage;
    public final ImageView tvDownload;
    public final ImageView userStatus;

    public ImageShowBinding(ConstraintLayout rootView, ImageView backButton, ImageView deleteImage, ConstraintLayout lnbottom,
            ImageView repostImage, ImageView shareImage, ImageView tvDownload, ImageView userStatus) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.deleteImage = deleteImage;
        this.lnbottom = lnbottom;
        this.repostImage = repostImage;
        this.shareImage = shareImage;
        this.tvDownload = tvDownload;
        this.userStatus = userStatus;
    }
}

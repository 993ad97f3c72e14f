/*
 * Stores the video viewer layout's views as final fields, among them the PlayerView from
 * ExoPlayer's UI library that plays the video. The constructor checks nothing and only assigns, so
 * a null passed in stays null until a caller uses it, and views cannot be swapped afterwards.
 */
package binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

/** The views of activity_show_video. */
public final class ShowVideoBinding {
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    public final ImageView deleteVideo;
    public final ConstraintLayout lnbottom;
    public final ImageView repostVideo;
    public final ImageView shareVideo;
    public final ImageView tvDownload;
    public final PlayerView videoview;

    public ShowVideoBinding(ConstraintLayout rootView, ImageView backButton, ImageView deleteVideo, ConstraintLayout lnbottom,
            ImageView repostVideo, ImageView shareVideo, ImageView tvDownload, PlayerView videoview) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.deleteVideo = deleteVideo;
        this.lnbottom = lnbottom;
        this.repostVideo = repostVideo;
        this.shareVideo = shareVideo;
        this.tvDownload = tvDownload;
        this.videoview = videoview;
    }
}

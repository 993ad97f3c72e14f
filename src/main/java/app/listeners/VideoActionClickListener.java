/*
 * Click handler whose action is chosen by the integer id from its constructor: id 0 switches the
 * home screen over to its language layout, and any other id reposts the video shown in the video
 * viewer through the share helper, using the share target from the shared saver state.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import com.quanerel.statusdownloader.uiview.HomeSelectionActivity;
import com.quanerel.statusdownloader.uiview.activity.ShowVideoActivity;

import app.statussaver2.StatusSaverState;
import sharing.ShareHelper;
import base.BaseActivity;

public final class VideoActionClickListener implements View.OnClickListener {
    public final int classId;
    public final BaseActivity activity;

    public VideoActionClickListener(BaseActivity baseActivity, int i) {
        this.classId = i;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                HomeSelectionActivity homeActivity = (HomeSelectionActivity) this.activity;
                // 0 is View.VISIBLE and 8 is View.GONE, so the language picker replaces the main
                // layout instead of being drawn over it.
                homeActivity.getBinding().languaeLayout.setVisibility(0);
                homeActivity.getBinding().appMainLayout.setVisibility(8);
                return;
            }
            default: {
                ShowVideoActivity videoActivity = (ShowVideoActivity) this.activity;
                // The viewer's stored path is parsed as a Uri as it stands, the same way the image
                // listener handles images.
                Uri uri = Uri.parse(videoActivity.path);
                ShareHelper.repost(videoActivity, uri, StatusSaverState.shareTarget);
                return;
            }
        }
    }
}

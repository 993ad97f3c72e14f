/*
 * Click handler whose action is chosen by the integer id from its constructor. Id 0 forwards the
 * click to the status screen's onActionClicked. Any other id saves the video shown in the video
 * viewer, hiding its download label first and picking the save routine in MediaSaverKt by platform
 * API level.
 */
package app.listeners;

import android.net.Uri;
import android.os.Build;
import android.view.View;

import app.statussaver2.MediaSaverKt;
import com.quanerel.statusdownloader.uiview.ShowStatusScreenAcitivity;
import com.quanerel.statusdownloader.uiview.activity.ShowVideoActivity;

import base.BaseActivity;

public final class StatusActionClickListener implements View.OnClickListener {
    public final int classId;
    public final BaseActivity activity;

    public StatusActionClickListener(BaseActivity baseActivity, int i) {
        this.classId = i;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                // A listener built with id 0 has to be attached to a ShowStatusScreenAcitivity, or
                // this cast throws on click.
                ShowStatusScreenAcitivity statusActivity = (ShowStatusScreenAcitivity) this.activity;
                statusActivity.onActionClicked();
                return;
            }
            default: {
                ShowVideoActivity videoActivity = (ShowVideoActivity) this.activity;
                // 4 is View.INVISIBLE, so the label disappears but keeps its space in the layout;
                // nothing in this handler shows it again.
                videoActivity.getBinding().tvDownload.setVisibility(4);
                // Android 11 and newer save through the scoped storage path
                if (Build.VERSION.SDK_INT >= 30) {
                    Uri uri = Uri.parse(videoActivity.path);
                    // Both branches pass the same parsed Uri and the viewer's name field; only the
                    // save routine differs.
                    MediaSaverKt.saveVideoToMediaStore(videoActivity, uri, videoActivity.name);
                } else {
                    Uri uri = Uri.parse(videoActivity.path);
                    MediaSaverKt.saveVideo(videoActivity, uri, videoActivity.name);
                }
                return;
            }
        }
    }
}

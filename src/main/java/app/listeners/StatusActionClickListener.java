package app.listeners;

import android.net.Uri;
import android.os.Build;
import android.view.View;

import app.statussaver2.MediaSaverKt;
import com.quanerel.statusdownloader.uiview.ShowStatusScreenAcitivity;
import com.quanerel.statusdownloader.uiview.activity.ShowVideoActivity;

import f.e_2;

/**
 * classId 0 expects a ShowStatusScreenAcitivity and any other value a ShowVideoActivity; a
 * mismatched pair throws ClassCastException on click.
 */
public final class StatusActionClickListener implements View.OnClickListener {
    public final int classId;
    public final e_2 activity;

    public StatusActionClickListener(e_2 baseActivity, int i) {
        this.classId = i;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                ShowStatusScreenAcitivity statusActivity = (ShowStatusScreenAcitivity) this.activity;
                statusActivity.onActionClicked();
                return;
            }
            default: {
                ShowVideoActivity videoActivity = (ShowVideoActivity) this.activity;
                // 4 is INVISIBLE: the button is hidden but keeps its space, so the layout does not
                // shift while saving.
                videoActivity.getBinding().downloadButton.setVisibility(4);
                // Android 11 and newer save through the scoped storage path
                if (Build.VERSION.SDK_INT >= 30) {
                    Uri uri = Uri.parse(videoActivity.statuspath);
                    MediaSaverKt.saveVideoToMediaStore(videoActivity, uri, videoActivity.fileName);
                } else {
                    Uri uri = Uri.parse(videoActivity.statuspath);
                    MediaSaverKt.saveVideo(videoActivity, uri, videoActivity.fileName);
                }
                return;
            }
        }
    }
}

/*
 * Click handler whose action is chosen by the integer id from its constructor. Id 0 makes the home
 * screen open screen 2, going through an interstitial first when the global config flag allows it.
 * Any other id reposts the image shown in the image viewer through the share helper, using the
 * share target held in the shared saver state.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import com.quanerel.statusdownloader.uiview.HomeSelectionActivity;
import com.quanerel.statusdownloader.uiview.activity.ImageShowActivity;

import app.statussaver2.StatusSaverState;
import sharing.ShareHelper;
import config.AppConfig;
import base.BaseActivity;

public final class ImageActionClickListener implements View.OnClickListener {
    public final int classId;
    public final BaseActivity activity;

    public ImageActionClickListener(BaseActivity baseActivity, int i) {
        this.classId = i;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                HomeSelectionActivity homeActivity = (HomeSelectionActivity) this.activity;
                // The flag is read at click time, so a change made while the app runs applies to
                // the next click.
                if (AppConfig.interstitialEnabled) {
                    homeActivity.showInterstitialThenOpen(2);
                } else {
                    homeActivity.openScreen(2);
                }
                return;
            }
            default: {
                ImageShowActivity imageActivity = (ImageShowActivity) this.activity;
                // The viewer's stored path string is parsed as a Uri without any conversion before
                // it is handed to the share helper.
                Uri uri = Uri.parse(imageActivity.path);
                ShareHelper.repost(imageActivity, uri, StatusSaverState.shareTarget);
                return;
            }
        }
    }
}

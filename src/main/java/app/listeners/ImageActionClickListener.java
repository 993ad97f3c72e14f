package app.listeners;

import android.net.Uri;
import android.view.View;

import com.quanerel.statusdownloader.uiview.HomeSelectionActivity;
import com.quanerel.statusdownloader.uiview.activity.ImageShowActivity;

import app.statussaver2.StatusSaverState;
import e.d_2;
import e7.me;
import f.e_2;

/**
 * classId 0 expects a HomeSelectionActivity and any other value an ImageShowActivity; a mismatched
 * pair throws ClassCastException on click.
 */
public final class ImageActionClickListener implements View.OnClickListener {
    public final int classId;
    public final e_2 activity;

    public ImageActionClickListener(e_2 baseActivity, int i) {
        this.classId = i;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                HomeSelectionActivity homeActivity = (HomeSelectionActivity) this.activity;
                // Both branches open tab index 2; me.H only picks between openTabWithAd and
                // openTab.
                if (me.H) {
                    homeActivity.openTabWithAd(2);
                } else {
                    homeActivity.openTab(2);
                }
                return;
            }
            default: {
                ImageShowActivity imageActivity = (ImageShowActivity) this.activity;
                Uri uri = Uri.parse(imageActivity.path);
                d_2.l(imageActivity, uri, StatusSaverState.shareTarget);
                return;
            }
        }
    }
}

/*
 * Picks its action by classId: 0 opens the language list on home through setupLanguageList, and
 * any other value hands the video viewer's path to ShareHelper.share with a null third argument.
 * The activity must be the screen the id names, or the cast throws.
 */
package app.listeners;

import android.view.View;

import base.BaseActivity;

import com.quanerel.statusdownloader.uiview.HomeSelectionActivity;
import com.quanerel.statusdownloader.uiview.activity.ShowVideoActivity;

import sharing.ShareHelper;

/** 0: home's language name, opens the language panel; 1: share on the video view. */
public final class ShareClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int classId;

    public ShareClickListener(BaseActivity activity, int classId) {
        this.activity = activity;
        this.classId = classId;
    }

    @Override
    public void onClick(View view) {
        if (classId == 0) {
            ((HomeSelectionActivity) activity).setupLanguageList();
        } else {
            ShareHelper.share(activity, ((ShowVideoActivity) activity).path, null);
        }
    }
}

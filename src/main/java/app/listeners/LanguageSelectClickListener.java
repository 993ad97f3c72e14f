/*
 * Picks its action by classId: 0 calls setupLanguageList on the home activity, and any other value
 * passes the activity to ShowVideoActivity's static deleteFile. Each branch casts the activity to
 * that screen, so the id must match the screen that created the listener.
 */
package app.listeners;

import android.view.View;

import base.BaseActivity;

import com.quanerel.statusdownloader.uiview.HomeSelectionActivity;
import com.quanerel.statusdownloader.uiview.activity.ShowVideoActivity;

/** 0: home's language button, opens the language panel; 1: delete on the video view. */
public final class LanguageSelectClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int classId;

    public LanguageSelectClickListener(BaseActivity activity, int classId) {
        this.activity = activity;
        this.classId = classId;
    }

    @Override
    public void onClick(View view) {
        if (classId == 0) {
            ((HomeSelectionActivity) activity).setupLanguageList();
        } else {
            ShowVideoActivity.deleteFile((ShowVideoActivity) activity);
        }
    }
}

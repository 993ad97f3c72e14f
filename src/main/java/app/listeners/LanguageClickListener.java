/*
 * Picks its action by classId: 0 opens the store page through ShareHelper, and any other value
 * deletes the shown image through ImageShowActivity's static deleteFile. For a nonzero id the
 * activity must be an ImageShowActivity, or the cast throws.
 */
package app.listeners;

import android.view.View;

import base.BaseActivity;

import com.quanerel.statusdownloader.uiview.activity.ImageShowActivity;

import sharing.ShareHelper;

/** 0: home's rate button, opens the app's store page; 1: delete on the image view. */
public final class LanguageClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int classId;

    public LanguageClickListener(BaseActivity activity, int classId) {
        this.activity = activity;
        this.classId = classId;
    }

    @Override
    public void onClick(View view) {
        if (classId == 0) {
            ShareHelper.openStorePage(activity);
        } else {
            ImageShowActivity.deleteFile((ImageShowActivity) activity);
        }
    }
}

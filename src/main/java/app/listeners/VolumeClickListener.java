/*
 * With classId 0 the activity must be a HomeSelectionActivity, and setupLanguageList runs. Any
 * other id calls onBackPressed, which works on any BaseActivity and needs no cast.
 */
package app.listeners;

import android.view.View;

import base.BaseActivity;

import com.quanerel.statusdownloader.uiview.HomeSelectionActivity;

/** 0: home's pulsing language icon, opens the language panel; 1: the saved screen's header, back. */
public final class VolumeClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int classId;

    public VolumeClickListener(BaseActivity activity, int classId) {
        this.activity = activity;
        this.classId = classId;
    }

    @Override
    public void onClick(View view) {
        if (classId == 0) {
            ((HomeSelectionActivity) activity).setupLanguageList();
        } else {
            activity.onBackPressed();
        }
    }
}

/*
 * Click handler used by two screens that picks its action from the integer given at construction:
 * 0 closes the home screen together with the activities below it that share its task affinity, and
 * any other value closes only the video screen.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.quanerel.statusdownloader.uiview.HomeSelectionActivity;
import com.quanerel.statusdownloader.uiview.activity.ShowVideoActivity;

import base.BaseActivity;

public final class ActivityCloseClickListener implements View.OnClickListener {
    public final int classId;
    public final BaseActivity activity;

    public ActivityCloseClickListener(BaseActivity baseActivity, int i) {
        this.classId = i;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                // The stored activity is cast to the class matching the id, so pairing id 0 with
                // another screen throws ClassCastException on click.
                Activity homeActivity = (HomeSelectionActivity) this.activity;
                homeActivity.finishAffinity();
                return;
            }
            default: {
                Activity videoActivity = (ShowVideoActivity) this.activity;
                videoActivity.finish();
                return;
            }
        }
    }
}

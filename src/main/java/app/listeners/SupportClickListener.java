/*
 * Click handler whose action is chosen by the integer id from its constructor: id 0 opens a fixed
 * web address from the home screen with an ACTION_VIEW intent, and any other id acts as the back
 * button on the downloads screen.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.quanerel.statusdownloader.uiview.HomeSelectionActivity;
import com.quanerel.statusdownloader.uiview.activity.ShowDownloadActivity;

import base.BaseActivity;

public final class SupportClickListener implements View.OnClickListener {
    public final int classId;
    public final BaseActivity activity;

    public SupportClickListener(BaseActivity baseActivity, int i) {
        this.classId = i;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                Context context = (HomeSelectionActivity) this.activity;
                try {
                    Uri uri = Uri.parse("https://app-support.example/home");
                    // Any exception, such as ActivityNotFoundException when no app can open the
                    // link, is swallowed, so the tap then does nothing.
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Exception ignored) {
                }
                return;
            }
            default: {
                ComponentActivity downloadActivity = (ShowDownloadActivity) this.activity;
                // onBackPressed goes through the activity's own back handling rather than
                // finishing it directly.
                downloadActivity.onBackPressed();
                return;
            }
        }
    }
}

/*
 * Forwards any click to ShareHelper.shareApp with the home activity. The clicked view is ignored,
 * so the same listener can be set on several views.
 */
package app.listeners;

import android.view.View;

import com.quanerel.statusdownloader.uiview.HomeSelectionActivity;

import sharing.ShareHelper;

/** Home's share button: shares the app's store link. */
public final class NativeAdButtonClickListener implements View.OnClickListener {
    public final HomeSelectionActivity activity;

    public NativeAdButtonClickListener(HomeSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ShareHelper.shareApp(activity);
    }
}

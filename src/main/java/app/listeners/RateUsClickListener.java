/*
 * With classId 0 it stores "WsBusiness" as the selected app and opens screen 1, the same screen
 * PrivacyClickListener opens, so only the stored choice tells the two apart. An interstitial goes
 * first when AppConfig.interstitialEnabled is true. Any other id runs the activity's back handling
 * through onBackPressed.
 */
package app.listeners;

import android.view.View;

import app.statussaver2.WhatsAppPrefs;

import base.BaseActivity;

import config.AppConfig;

import com.quanerel.statusdownloader.uiview.HomeSelectionActivity;

/** 0: home's WhatsApp Business button, stores the choice and opens its statuses; 1: back on the image view. */
public final class RateUsClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int classId;

    public RateUsClickListener(BaseActivity activity, int classId) {
        this.activity = activity;
        this.classId = classId;
    }

    @Override
    public void onClick(View view) {
        if (classId == 0) {
            WhatsAppPrefs.helper.setSelectedApp(activity, "WsBusiness");
            HomeSelectionActivity home = (HomeSelectionActivity) activity;
            if (AppConfig.interstitialEnabled) home.showInterstitialThenOpen(1);
            else home.openScreen(1);
        } else {
            activity.onBackPressed();
        }
    }
}

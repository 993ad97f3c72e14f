/*
 * One click handler shared by two screens and chosen by classId. With 0, home opens screen 3,
 * behind an interstitial when AppConfig.interstitialEnabled is true and directly otherwise. Any
 * other value shares the image viewer's file path. The activity is cast to the screen the id
 * names, so a mismatched pair throws ClassCastException.
 */
package app.listeners;

import android.view.View;

import base.BaseActivity;

import config.AppConfig;

import com.quanerel.statusdownloader.uiview.HomeSelectionActivity;
import com.quanerel.statusdownloader.uiview.activity.ImageShowActivity;

import sharing.ShareHelper;

/** 0: home's direct chat button; 1: share on the image view. */
public final class DirectChatClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int classId;

    public DirectChatClickListener(BaseActivity activity, int classId) {
        this.activity = activity;
        this.classId = classId;
    }

    @Override
    public void onClick(View view) {
        if (classId == 0) {
            HomeSelectionActivity home = (HomeSelectionActivity) activity;
            if (AppConfig.interstitialEnabled) home.showInterstitialThenOpen(3);
            else home.openScreen(3);
        } else {
            ShareHelper.share(activity, ((ImageShowActivity) activity).path, null);
        }
    }
}

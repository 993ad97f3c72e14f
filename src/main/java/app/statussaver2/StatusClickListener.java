/*
 * Handles clicks on three different screens. The action code passed to the constructor picks the
 * behaviour, and the held activity is cast to the screen that code expects, so each code must be
 * paired with the matching activity. Case 0 starts a folder-access request for an installed
 * WhatsApp variant, case 1 navigates from the home screen, and any other code saves the image
 * currently shown.
 */
package app.statussaver2;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import kotlin.text.StringsKt;

import com.quanerel.statusdownloader.uiview.HomeSelectionActivity;
import com.quanerel.statusdownloader.uiview.activity.ImageShowActivity;

import config.AppConfig;

import dialogs.PermissionDialogs;

import util.IntentLauncher;

public final class StatusClickListener implements View.OnClickListener {
    public final int action;
    public final Activity activity;

    public StatusClickListener(Activity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    // 0: grant access to the installed WhatsApp statuses folder, 1: open screen 4, otherwise: save the shown image.
    @Override
    public final void onClick(View view) {
        int i = this.action;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                WhatsAppPrefs.PrefsHelper helper = WhatsAppPrefs.helper;
                // Consumer WhatsApp is checked first, so the Business folder is requested only
                // when the consumer keyword is set or that app is missing.
                if (StringsKt.isBlank(helper.getWhatsAppKeyword(activity)) && IntentLauncher.isAppInstalled(activity, "com.whatsapp")) {

                    Log.d("StatusSaverInfo", "permissionDailog: whats app installed");

                    // Passes the hidden .Statuses folder path, prefixed with the primary volume,
                    // for the access request.
                    PermissionDialogs.requestFolderAccess(
                            activity,
                            "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses");

                } else if (StringsKt.isBlank(helper.getBusinessKeyword(activity)) && IntentLauncher.isAppInstalled(activity, "com.whatsapp.w4b")) {

                    Log.d("StatusSaverInfo", "permissionDailog: whats app business installed");

                    PermissionDialogs.requestFolderAccess(
                            activity,
                            "primary:Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
                }
                // Dismissed on every path through case 0, including when neither branch requested
                // access.
                Dialog dialog = PermissionDialogs.permissionDialog;
                if (dialog != null) dialog.dismiss();
                return;
            case 1:
                // Throws ClassCastException if action 1 is used from any other activity.
                HomeSelectionActivity homeSelectionActivity = (HomeSelectionActivity) activity;
                // When AppConfig enables interstitials, the screen opens after the ad step;
                // otherwise it opens directly.
                if (AppConfig.interstitialEnabled) homeSelectionActivity.showInterstitialThenOpen(4);
                else homeSelectionActivity.openScreen(4);
                return;
            default:
                ImageShowActivity imageShowActivity =
                        (ImageShowActivity) activity;
                // INVISIBLE hides the button but keeps its layout space, so the screen does not
                // shift.
                imageShowActivity.getBinding().tvDownload.setVisibility(View.INVISIBLE);
                Uri pathUri = Uri.parse(imageShowActivity.path);
                MediaSaverKt.saveImage(imageShowActivity, pathUri, imageShowActivity.name);
                return;
        }
    }
}

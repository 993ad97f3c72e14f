/*
 * Listener for a full-screen ad shown while a LoadingDialog is open. e and b log and then dismiss
 * the dialog if it is still showing. b first starts loading the next interstitial with the
 * interstitial_home_default unit and AdStateCallback, which stores the result in
 * AdManager.interstitialAd. c only logs.
 */
package ads.internal;

import adsdk.InterstitialRequest;

import android.util.Log;

import checks.Preconditions;

import com.quanerel.statusdownloader.R;

import interstitial.InterstitialLoader;

import base.BaseActivity;

public final class RemoteConfigAdCallback extends InterstitialListener {

    @Override
    public void e() {
        Log.e("RemoteConfig", "failedToShow");
        // The dialog may be null or already closed; either case is skipped.
        if (dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void b() {
        Log.e("RemoteConfig", "adDismissed");
        BaseActivity activity = this.activity;
        // The unit id is read from the separate context field, while the load itself uses the
        // activity.
        String string = context.getString(R.string.interstitial_home_default);
        InterstitialRequest.InterstitialRequestBuilder requestBuilder = new InterstitialRequest.InterstitialRequestBuilder();
        InterstitialLoader.load(activity, string, new InterstitialRequest(requestBuilder), new AdStateCallback());

        if (dialog != null && dialog.isShowing()) {
            Preconditions.checkNotNull(dialog);
            dialog.dismiss();
        }
    }

    @Override
    public void c() {
        Log.e("RemoteConfig", "adShownFullScreen");

    }
    public final LoadingDialog dialog;
    public final BaseActivity activity;
    public final android.content.Context context;
    public RemoteConfigAdCallback(LoadingDialog dialog, BaseActivity context, android.content.Context contexts){
        this.dialog = dialog;
        this.activity = context;
        this.context = contexts;
    }
}

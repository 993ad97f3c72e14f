/*
 * Ad listener for the status screen that hides the loading placeholder whether the ad loads or
 * fails; on failure it also collapses the ad container so the empty slot takes no space.
 */
package app.listeners;

import com.quanerel.statusdownloader.uiview.ShowStatusScreenAcitivity;

import app.databinding.ShowStatusScreenBinding;
import adsdk.AdListener;
import adsdk.LoadAdError;

public final class StatusScreenAdCallback extends AdListener {
    public final ShowStatusScreenAcitivity activity;

    public StatusScreenAdCallback(ShowStatusScreenAcitivity showStatusScreenAcitivity) {
        this.activity = showStatusScreenAcitivity;
    }

    @Override // w5.c_2
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        ShowStatusScreenBinding showStatusScreenBinding = this.activity.binding;
        // 8 is View.GONE, so hiding the container as well keeps a failed ad from leaving a blank
        // area on screen.
        showStatusScreenBinding.adContainer.setVisibility(8);
        ShowStatusScreenBinding showStatusScreenBinding2 = this.activity.binding;
        showStatusScreenBinding2.adLoadingLayout.rootView.setVisibility(8);
    }

    @Override // w5.c_2
    public final void onAdLoaded() {
        ShowStatusScreenBinding showStatusScreenBinding = this.activity.binding;
        // The container is left visible here so the loaded ad can show in place of the
        // placeholder.
        showStatusScreenBinding.adLoadingLayout.rootView.setVisibility(8);
    }
}

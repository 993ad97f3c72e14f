package app.listeners;

import com.quanerel.statusdownloader.uiview.ShowStatusScreenAcitivity;

import app.databinding.ShowStatusScreenBinding;
import w5.c_2;
import w5.j_2;

/**
 * Hides the ad UI on the status screen as the ad callbacks arrive.
 */
public final class StatusScreenAdCallback extends c_2 {
    public final ShowStatusScreenAcitivity activity;

    public StatusScreenAdCallback(ShowStatusScreenAcitivity showStatusScreenAcitivity) {
        this.activity = showStatusScreenAcitivity;
    }

    @Override // w5.c_2
    public final void c(j_2 loadAdError) {
        ShowStatusScreenBinding showStatusScreenBinding = this.activity.binding;
        showStatusScreenBinding.adContainer.setVisibility(8);
        ShowStatusScreenBinding showStatusScreenBinding2 = this.activity.binding;
        showStatusScreenBinding2.adLoadingLayout.rootView.setVisibility(8);
    }

    @Override // w5.c_2
    public final void e() {
        ShowStatusScreenBinding showStatusScreenBinding = this.activity.binding;
        showStatusScreenBinding.adLoadingLayout.rootView.setVisibility(8);
    }
}

package com.quanerel.statusdownloader.uiview;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import ads.internal.AppOpenCallback;
import ads.internal.LoadingDialog;

import app.databinding.SplashScreenBinding;
import app.listeners.SplashAdCallback;
import app.listeners.SplashContinueClickListener;
import app.tasks.TaskRunnable;

import base.BaseActivity;

import com.quanerel.statusdownloader.data.adsUnitsClass.AppOpenManager;

import common.AdManager;

import config.AppConfig;

import interstitial.InterstitialLoader;

/** The launcher: a native ad area and a Continue button that goes home, through an interstitial when one is due. */
public final class SplashScreenActivity extends BaseActivity {
    public final String screenTag = "SplashScreen";
    public SplashScreenBinding _binding;
    public SplashScreenBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public CountDownTimer countDownTimer;
    public LoadingDialog loadingDialog;
    /** Set once the timer gave up on the ad, so a late load is ignored. */
    public boolean isAdShown;
    public boolean isResumed;
    public boolean wasPaused;
    /** Run-once guard of a successful load. */
    public boolean isDestroyedFlag;
    /** A load is pending. */
    public boolean isNavigating;
    /** No native ad is bound yet. */
    public boolean isFirstLaunch = true;

    /** Shows the cached interstitial; home follows when it closes, or at once without one. */
    public final Runnable adTimeoutRunnable = () -> {
        getLoadingDialog().dismiss();
        InterstitialLoader ad = AdManager.interstitialAd;
        if (ad == null) {
            navigateToHome();
            return;
        }
        ad.setCallback(new AppOpenCallback(new SplashAdCallback(this)));
        ad.show(this);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashScreenBinding.inflate(getLayoutInflater());
        _binding = binding;
        setContentView(binding.root);
        AppConfig.load();
        new TaskRunnable(this, 2).run();
        binding.continueButton.setOnClickListener(new SplashContinueClickListener(this));
    }

    public final LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, android.R.style.ThemeOverlay);
            loadingDialog.setCancelable(false);
        }
        return loadingDialog;
    }

    public final void navigateToHome() {
        AppOpenManager.isShowingAd = false;
        if (isFinishing()) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        startActivity(new Intent(this, HomeSelectionActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        wasPaused = true;
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(adTimeoutRunnable);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}

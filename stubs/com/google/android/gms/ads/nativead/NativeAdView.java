/*
 * Keeps each asset view and the ad as plain fields, and each getter returns what its setter
 * stored.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import nativeads.LoadedNativeAd;

/**
 * Stand-in for the Google Mobile Ads SDK (not served here): the frame of a native ad, which knows
 * the views of its assets and the ad they show.
 */
public final class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private MediaView mediaView;
    private LoadedNativeAd nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public LoadedNativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * Here setNativeAd only stores the ad, while the real NativeAdView also registers it and the
     * asset views for impression and click tracking.
     */
    public void setNativeAd(LoadedNativeAd ad) {
        nativeAd = ad;
    }
}

package adinternals;

import nativeads.LoadedNativeAd;

/** Stand-in for the Google Mobile Ads SDK (not served here): the native ad a load delivers. */
public final class NativeAdData extends LoadedNativeAd {
    public final String headline;
    public final String body;
    public final String callToAction;
    public final Image icon;

    public NativeAdData(String headline, String body, String callToAction, Image icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }
}

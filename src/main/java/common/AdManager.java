package common;

import interstitial.InterstitialLoader;

/** The interstitial loaded for the next show, or null. */
public final class AdManager {
    public static InterstitialLoader interstitialAd;
}

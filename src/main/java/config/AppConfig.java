package config;

import remoteconfig.RemoteConfig;

/** Which ads the remote config switches on; read again by load(). */
public final class AppConfig {
    public static boolean splashAdsEnabled = true;
    public static boolean interstitialEnabled = true;
    public static boolean nativeAdsEnabled = true;

    public static void load() {
        splashAdsEnabled = RemoteConfig.getBoolean("splash_ads");
        interstitialEnabled = RemoteConfig.getBoolean("interstitial_ads");
        nativeAdsEnabled = RemoteConfig.getBoolean("native_ads");
    }
}

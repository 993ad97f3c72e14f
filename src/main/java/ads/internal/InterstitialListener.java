package ads.internal;

/**
 * What a screen does as its interstitial goes: f loaded, c shown, b dismissed, e failed to show.
 * Each does nothing unless overridden.
 */
public abstract class InterstitialListener {
    public void f() {
    }

    public void c() {
    }

    public void b() {
    }

    public void e() {
    }
}

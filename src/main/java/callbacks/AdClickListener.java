package callbacks;

/** Counts taps on the video list and shows an interstitial when one is due. */
public interface AdClickListener {
    void countAndShowAd();
}

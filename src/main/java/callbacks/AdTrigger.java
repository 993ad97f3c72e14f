package callbacks;

/** Counts taps on a status list and shows an interstitial when one is due. */
public interface AdTrigger {
    void showAdIfDue();
}

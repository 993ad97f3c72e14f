package startup;

/** Stand-in for the Google Mobile Ads SDK (not served here): how the SDK's start-up went. */
public final class InitStatus {
    public final boolean ready;

    public InitStatus(boolean ready) {
        this.ready = ready;
    }
}

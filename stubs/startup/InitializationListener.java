package startup;

/** Stand-in for the Google Mobile Ads SDK (not served here): told when the SDK has started. */
public interface InitializationListener {
    void onInitialized(InitStatus initStatus);
}

package app.statussaver;

/**
 * Injects members into the application instance.
 */
public interface ApplicationInjector {
    /**
     * Called from HiltApplicationBase.onCreate before super.onCreate runs.
     */
    void inject();
}

package app.listeners;

/** Injects members into the screens' listeners; they take none yet. */
public interface ListenersInjector {
    void injectListeners();
}

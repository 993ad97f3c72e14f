package screens;

/** Injects members into a screen built on common.BaseStatusActivity. */
public interface ScreenInjector {
    void injectScreen();
}

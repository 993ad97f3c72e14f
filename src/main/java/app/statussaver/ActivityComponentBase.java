package app.statussaver;

import app.listeners.ActionCallback;
import app.listeners.ListenersInjector;
import components.ComponentMarker;
import factories.ViewModelFactories;
import screens.ScreenInjector;

/**
 * Collects the activity-scope entry points so that one ActivityComponent serves them all.
 */
public abstract class ActivityComponentBase implements ActionCallback, ListenersInjector, ScreenInjector,
        ViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.f_2.a_2, ComponentMarker {
}

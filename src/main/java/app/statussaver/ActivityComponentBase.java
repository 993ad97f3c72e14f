/*
 * Gathers the injector and entry-point interfaces the per-activity Dagger Hilt component must
 * satisfy into one abstract type, which ApplicationComponent.ActivityComponent extends and fills
 * with empty inject methods.
 */
package app.statussaver;

import app.listeners.ActionCallback;
import app.listeners.ListenersInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import screens.ScreenInjector;

public abstract class ActivityComponentBase implements ActionCallback, ListenersInjector, ScreenInjector,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ActivityComponent, GeneratedComponent {
}

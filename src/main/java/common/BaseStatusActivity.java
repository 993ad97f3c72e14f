/*
 * Provides the Hilt activity component lazily, injects the screen once as soon as a context is
 * available, and routes default view-model creation through Hilt's activity factory.
 */
package common;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import screens.ScreenInjector;

/**
 * Base of the screens whose view models come from the application's component: their default
 * view-model factory builds the component's view models, with the app's one repository.
 */
public abstract class BaseStatusActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseStatusActivity() {
        // The context-available callback fires inside ComponentActivity.onCreate, before subclass
        // code after super.onCreate, so injected members are ready by then.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The volatile field lets later calls skip the lock, and
        // the second check under componentLock stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void inject() {
        // The flag makes inject run its body at most once, even if the callback fires again.
        if (!injected) {
            injected = true;
            ((ScreenInjector) generatedComponent()).injectScreen();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate that Hilt's activity factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

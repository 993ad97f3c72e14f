/*
 * Base application class that owns the root component: the component manager creates
 * ApplicationComponent with a context module wrapping this application when first requested.
 * onCreate fetches that component and runs its inject method before the platform's onCreate, and
 * generatedComponent hands the same instance to other callers.
 */
package app.statussaver;

import android.app.Application;

import com.quanerel.statusdownloader.data.MyApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltApplicationBase extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new ApplicationComponent(new ApplicationContextModule(this)));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Inject the application before the framework's onCreate runs.
        ApplicationInjector injector = (ApplicationInjector) componentManager.generatedComponent();
        MyApplication application = (MyApplication) this;
        injector.inject();
        super.onCreate();
    }
}

package app.statussaver;

import android.app.Application;

import com.quanerel.statusdownloader.data.MyApplication;

import components.ComponentManager;

public abstract class HiltApplicationBase extends Application implements ComponentManager {
    /**
     * generatedComponent and onCreate both reach the component through this one manager.
     */
    public final dagger.hilt.android.internal.managers.d_2 componentManager =
            new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {});

    @Override
    public final Object generatedComponent() {
        return componentManager.e();
    }

    @Override
    public void onCreate() {
        // Inject the application before the framework's onCreate runs.
        ApplicationInjector injector = (ApplicationInjector) componentManager.e();
        // Throws ClassCastException unless this instance is a MyApplication.
        MyApplication application = (MyApplication) this;
        injector.inject();
        super.onCreate();
    }
}

/*
 * Singleton listener for initialization completion; onInitialized copies the application's
 * initState into a local, takes no other action and does not use the passed status.
 */
package app.statussaver;

import com.quanerel.statusdownloader.data.MyApplication;

import startup.InitStatus;
import startup.InitializationListener;

public final class StartupInitializer implements InitializationListener {
    public static final StartupInitializer INSTANCE = new StartupInitializer();

    @Override
    public final void onInitialized(InitStatus initializeLog) {
        int state = MyApplication.initState;
    }
}

package app.statussaver;

import components.ComponentMarker;
import fixes.ContextFix;

/**
 * Root entry points, including the injector used at startup, implemented by ApplicationComponent.
 */
public abstract class ApplicationComponentBase implements ApplicationInjector,
        ContextFix.EntryPoint, dagger.hilt.android.internal.managers.c_2.a_2, ComponentMarker {
}

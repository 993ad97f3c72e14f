package app.statussaver;

import components.ComponentMarker;
import retained.RetainedComponent;

/**
 * Base class for the retained-activity scope, extended by ActivityRetainedComponent.
 */
public abstract class ServiceComponentBase implements RetainedComponent,
        dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, ComponentMarker {
}

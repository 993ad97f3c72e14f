/*
 * Bundles the view-model scope interfaces, including the entry point through which the factory
 * reads the ViewModelComponent provider map.
 */
package app.statussaver;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        ViewModelComponent, GeneratedComponent {
}

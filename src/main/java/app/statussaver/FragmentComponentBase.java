/*
 * Bundles the fragment-level interfaces: injectors for the status and videos fragments plus the
 * view-model factory entry point, all implemented by FragmentComponentHolder.
 */
package app.statussaver;

import app.videos.VideosFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import statusui.StatusFragmentInjector;

public abstract class FragmentComponentBase implements StatusFragmentInjector, VideosFragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
}

package app.statussaver;

import app.videos.VideosFragmentInjector;
import components.ComponentMarker;
import factories.ViewModelFactories;
import statusui.StatusFragmentInjector;

/**
 * Entry points for both fragments and the view-model factories, implemented by
 * FragmentComponentHolder.
 */
public abstract class FragmentComponentBase implements StatusFragmentInjector, VideosFragmentInjector,
        ViewModelFactories.FragmentEntryPoint, ComponentMarker {
}

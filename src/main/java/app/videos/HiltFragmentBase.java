/*
 * Hilt base for the videos fragment: it lazily builds a fragment component, wraps the fragment's
 * context so lookups see Hilt bindings, and injects once on attach. getContext and
 * onGetLayoutInflater both return wrapped objects built from that component, so callers and
 * inflated views use the same context. A subclass other than VideosFragment would fail the cast in
 * onAttach.
 */
package app.videos;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper contextWrapper;
    public boolean disableGetContext;
    /**
     * Volatile plus the lock gives double-checked lazy creation, so concurrent callers see at most
     * one FragmentComponentManager.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    /**
     * Creates the wrapper once from the unwrapped base context; later calls keep the first wrapper
     * and flag.
     */
    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean z = true;
        super.onAttach(activity);
        Context context = contextWrapper;
        if (context != null) {
            // Peels off context layers until an Activity or a non-wrapper is reached, to compare
            // with the activity now attaching; a mismatch means a retained fragment has moved to
            // another host.
            while ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context != activity) {
                z = false;
            }
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // The injected flag keeps injection to one run even when both onAttach overloads are
        // called.
        if (!injected) {
            injected = true;
            VideosFragmentInjector injector = (VideosFragmentInjector) generatedComponent();
            VideosFragment fragment = (VideosFragment) this;
            injector.injectVideosFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            VideosFragmentInjector injector = (VideosFragmentInjector) generatedComponent();
            VideosFragment fragment = (VideosFragment) this;
            injector.injectVideosFragment();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach super.getContext() is null; unless the fix flag is set, null is returned
        // instead of building a wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater makes views inflated by this fragment resolve the Hilt-aware
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so that injected view models can be created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

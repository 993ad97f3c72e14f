package statusui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentOwner;
import contexts.ContextFlags;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import factories.ViewModelFactories;

import helpers.AppUtils;

public abstract class HiltBaseFragment extends Fragment implements ComponentOwner {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasBaseContext;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void E(Activity activity) {
        boolean z = true;
        this.X = true;
        // With no wrapper yet the check below passes; only a wrapper whose activity differs from
        // the argument fails it.
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        if (wrapper != null) {
            // Unwrap down to the hosting activity to compare it with the one being attached.
            Context context = wrapper;
            while ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            z = context != activity ? false : z;
        }
        AppUtils.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The injected flag makes injection run at most once, even though this method and F both
        // reach this block.
        if (!this.injected) {
            this.injected = true;
            ((PhotoFragmentInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final LayoutInflater L(Bundle bundle) {
        LayoutInflater inflater = super.L(bundle);
        // Views inflated through this inflater get a context wrapper bound to this fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures only one is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    public final void initContextWrapper() {
        // The wrapper and the flag are set together once; later calls keep the first values.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.k(), this);
            this.hasBaseContext = ContextFlags.isFixDisabled(super.k());
        }
    }

    @Override
    public final void F(Context context) {
        super.F(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PhotoFragmentInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ViewModelFactories.wrap(this, super.l());
    }

    @Override
    public final Context k() {
        // Returns null only when there is no base context and the flag recorded at wrapper
        // creation is false; otherwise the wrapper is created if needed and returned.
        if (super.k() == null && !this.hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}

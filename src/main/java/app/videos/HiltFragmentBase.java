package app.videos;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.n_2;
import androidx.lifecycle.j0_2;

import components.ComponentSource;

import contextfix.GetContextFix;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import factories.ViewModelFactories;

import guards.Conditions;

public abstract class HiltFragmentBase extends n_2 implements ComponentSource {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean disableGetContext;
    public volatile dagger.hilt.android.internal.managers.f_2 component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return component.e();
    }

    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.k(), this);
            disableGetContext = GetContextFix.isDisabled(super.k());
        }
    }

    @Override
    public final void E(Activity activity) {
        boolean z = true;
        this.X = true;
        Context context = contextWrapper;
        if (context != null) {
            while ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context != activity) {
                z = false;
            }
        }
        Conditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            VideosFragment fragment = (VideosFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void F(Context context) {
        super.F(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            VideosFragment fragment = (VideosFragment) this;
            injector.inject();
        }
    }

    @Override
    public final Context k() {
        if (super.k() == null && !disableGetContext) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater L(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.L(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final j0_2.b_2 l() {
        return ViewModelFactories.fragmentFactory(this, super.l());
    }
}

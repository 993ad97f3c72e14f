package app.statussaver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.appcompat.widget.n_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.h0_2;

import builders.ActivityBuilder;
import builders.FragmentBuilder;
import builders.RetainedBuilder;
import builders.ViewModelBuilder;
import checks.EntryChecks;
import com.quanerel.statusdownloader.data.MainViewModel;
import factories.ViewModelFactories;
import inject.Provider;
import lifecycle.RetainedLifecycle;
import module.ContextModule;
import scope.CachedProvider;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import collect.EmptySets;
import collect.ImmutableSets;
import collect.MapFactory;
import collect.SingletonSet;

/**
 * Root component. It holds the application context and one cached repository provider, and its
 * nested classes build the activity, fragment and view-model scopes from it.
 */
public final class ApplicationComponent extends ApplicationComponentBase {
    /**
     * Self-reference handed to child builders so that every child shares this instance's
     * providers.
     */
    public final ApplicationComponent selfComponent = this;
    public final ContextModule applicationContextModule;
    public Provider<StatusRepository> statusRepositoryProvider;

    public ApplicationComponent(ContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        Provider provider = new StatusRepositoryProvider<>(this);
        Object uninitialized = CachedProvider.UNINITIALIZED;
        // Cache the provider so the repository is created only once.
        this.statusRepositoryProvider = !(provider instanceof CachedProvider) ? new CachedProvider<>(provider) : provider;
    }

    @Override
    public final Set<Boolean> getOptionalKeys() {
        int marker = ImmutableSets.initMarker;
        // The cast changes only the generic type. Every call returns the same shared empty set.
        return (Set<Boolean>) (Set) EmptySets.EMPTY;
    }

    @Override
    public final void inject() {}

    @Override
    public final RetainedBuilder c() {
        // Each call returns a new builder bound to this component.
        return new ViewModelComponentBuilder(selfComponent);
    }

    /**
     * Creates a new repository on every get(). The single instance comes only from the
     * CachedProvider wrapper set up in the constructor.
     */
    public static final class StatusRepositoryProvider<T> implements Provider<T> {
        public final ApplicationComponent component;

        @Override
        public final T get() {
            Context context = component.applicationContextModule.applicationContext;
            // Throws NullPointerException with this message if the context module holds no
            // context, so null never reaches the repository.
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
            return (T) new StatusRepository(context);
        }

        public StatusRepositoryProvider(ApplicationComponent component) {
            this.component = component;
        }
    }

    public static final class ViewModelComponentBuilder implements RetainedBuilder {
        public final ApplicationComponent component;

        public ViewModelComponentBuilder(ApplicationComponent component) {
            this.component = component;
        }
    }

    /**
     * Retained-activity scope. Its lifecycle provider is cached, so b() returns one instance for
     * the life of this component.
     */
    public static final class ActivityRetainedComponent extends ServiceComponentBase {
        public final ActivityRetainedComponent selfComponent = this;
        public final ApplicationComponent component;
        public Provider lifecycleProvider;

        public ActivityRetainedComponent(ApplicationComponent component) {
            this.component = component;
            Provider provider = new ActivityRetainedLifecycleProvider<>();
            Object uninitialized = CachedProvider.UNINITIALIZED;
            // The instanceof check stops an already cached provider from being wrapped a second
            // time.
            this.lifecycleProvider = !(provider instanceof CachedProvider) ? new CachedProvider<>(provider) : provider;
        }

        @Override
        public final ActivityBuilder a() {
            // Activities built from here share this retained component and its lifecycle.
            return new ApplicationComponent.ActivityComponentBuilder(component, selfComponent);
        }

        @Override
        public final RetainedLifecycle b() {
            return (RetainedLifecycle) lifecycleProvider.get();
        }

        public static final class ActivityRetainedLifecycleProvider<T> implements Provider<T> {
            @Override
            public final T get() {
                return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
            }
        }
    }

    /**
     * The view-model provider is not cached, so each get() builds a new MainViewModel.
     */
    public static final class ViewModelComponent extends ViewModelComponentBase {
        public final ApplicationComponent component;
        public MainViewModelProvider mainViewModelProvider;

        public ViewModelComponent(ApplicationComponent component, ActivityRetainedComponent activityRetainedComponent) {
            this.component = component;
            this.mainViewModelProvider = new MainViewModelProvider<>(this);
        }

        @Override
        public final Map<String, Provider<h0_2>> getViewModelProviders() {
            MainViewModelProvider provider = mainViewModelProvider;
            EntryChecks.checkEntry("com.quanerel.statusdownloader.data.MainViewModel", provider);
            // The count 1 must equal the number of key/value pairs in the array. The key must
            // match the one in ActivityComponent's key set exactly.
            return MapFactory.create(1, new Object[]{"com.quanerel.statusdownloader.data.MainViewModel", provider});
        }

        public static final class MainViewModelProvider<T> implements Provider<T> {
            public final ViewModelComponent owner;

            @Override
            public final T get() {
                ViewModelComponent viewModelComponent = owner;
                // The repository comes from the application-level cached provider, so all
                // MainViewModel instances share one repository.
                return (T) new MainViewModel(viewModelComponent.component.statusRepositoryProvider.get());
            }

            public MainViewModelProvider(ViewModelComponent owner) {
                this.owner = owner;
            }
        }
    }

    public static final class ActivityComponent extends ActivityComponentBase {
        public final ActivityComponent selfComponent = this;
        public final ApplicationComponent component;
        public final ActivityRetainedComponent activityRetainedComponent;

        @Override
        public final ViewModelFactories.InternalFactory createViewModelFactories() {
            // The application is derived from the stored context. A null result throws
            // NullPointerException with the given message.
            Application application = n_2.j(component.applicationContextModule.applicationContext);
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            int marker = ImmutableSets.initMarker;
            // This key set has a single entry. Adding a view model needs the same key here and in
            // getViewModelProviders.
            SingletonSet keys = new SingletonSet<>("com.quanerel.statusdownloader.data.MainViewModel");
            ViewModelScopeBuilder builder = new ViewModelScopeBuilder(component, activityRetainedComponent);
            return new ViewModelFactories.InternalFactory(application, keys, builder);
        }

        public ActivityComponent(ApplicationComponent component, ActivityRetainedComponent activityRetainedComponent) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public final void injectActionCallback() {}

        @Override
        public final void injectListeners() {}

        @Override
        public final void injectScreen() {}

        @Override
        public final FragmentBuilder e() {
            return new FragmentComponentBuilder(component, activityRetainedComponent, selfComponent);
        }
    }

    public static final class FragmentComponentHolder extends FragmentComponentBase {
        public final ActivityComponent activityComponent;

        public FragmentComponentHolder(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public final ViewModelFactories.InternalFactory createFragmentViewModelFactories() {
            // Delegates to the activity, so fragments see the same keys. A new factory is built on
            // each call.
            return activityComponent.createViewModelFactories();
        }

        @Override
        public final void injectStatusFragment() {}

        @Override
        public final void injectVideosFragment() {}
    }

    public static final class ViewModelScopeBuilder implements ViewModelBuilder {
        /**
         * Not set by the constructor, so it starts out null.
         */
        public a0_2 viewModelLifecycle;
        public final ApplicationComponent component;
        public final ActivityRetainedComponent activityRetainedComponent;

        public ViewModelScopeBuilder(ApplicationComponent component, ActivityRetainedComponent activityRetainedComponent) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
        }
    }

    public static final class FragmentComponentBuilder implements FragmentBuilder {
        /**
         * Not set by the constructor, so it starts out null.
         */
        public androidx.fragment.app.n_2 fragment;
        public final ApplicationComponent component;
        public final ActivityRetainedComponent activityRetainedComponent;
        public final ActivityComponent activityComponent;

        public FragmentComponentBuilder(ApplicationComponent component, ActivityRetainedComponent activityRetainedComponent,
                ActivityComponent activityComponent) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }
    }

    public static final class ActivityComponentBuilder implements ActivityBuilder {
        /**
         * Not set by the constructor, so it starts out null.
         */
        public Activity activity;
        public final ApplicationComponent component;
        public final ActivityRetainedComponent activityRetainedComponent;

        public ActivityComponentBuilder(ApplicationComponent component, ActivityRetainedComponent activityRetainedComponent) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
        }
    }
}

/*
 * Wires the app's Dagger Hilt dependency graph as nested components. The application component
 * holds one cached StatusRepository and builds activity-retained components, which build activity
 * components, which in turn build fragment and view-model components. Builders pass parent
 * components down through constructors, so children reach the shared repository provider through
 * their application component reference. View models come from the activity's internal factory
 * factory, which uses a ViewModelScopeBuilder to make a fresh ViewModelComponent and finds
 * MainViewModel by its class-name key. The inject methods here are empty, so the application,
 * activities and fragments receive no injected fields.
 */
package app.statussaver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.quanerel.statusdownloader.data.MainViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Root of the graph, built by HiltApplicationBase's component manager with a context module that
 * wraps the application.
 */
public final class ApplicationComponent extends ApplicationComponentBase {
    public final ApplicationComponent selfComponent = this;
    public final ApplicationContextModule applicationContextModule;
    /**
     * Double-checked provider, so every get() from any view model returns the same
     * StatusRepository instance.
     */
    public Provider<StatusRepository> statusRepositoryProvider;

    public ApplicationComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // The raw provider builds a new repository on each get(); it is only reached through the
        // caching wrapper below.
        Provider provider = new StatusRepositoryProvider<>(this);
        // Cache the provider so the repository is created only once.
        this.statusRepositoryProvider = DoubleCheck.provider(provider);
    }

    /**
     * An empty set binds no value for the fragment getContext fix flag, which leaves the library
     * on its default behaviour.
     */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // Every call returns the same shared empty set.
        return ImmutableSet.of();
    }

    /**
     * Called from HiltApplicationBase.onCreate before the platform's onCreate; nothing in the
     * application is injected, so it does nothing.
     */
    @Override
    public final void inject() {}

    /**
     * Each call returns a new builder, and each build() on it creates a separate
     * ActivityRetainedComponent.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ViewModelComponentBuilder(selfComponent);
    }

    /**
     * Builds a repository from the application context held by the context module; it is unscoped
     * on its own and is shared only through the DoubleCheck wrapper in the ApplicationComponent
     * constructor.
     */
    public static final class StatusRepositoryProvider<T> implements Provider<T> {
        public final ApplicationComponent component;

        @Override
        public final T get() {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
            // Fails at once with a NullPointerException if the module yields a null context,
            // instead of passing null into the repository.
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
            return (T) new StatusRepository(context);
        }

        public StatusRepositoryProvider(ApplicationComponent component) {
            this.component = component;
        }
    }

    /**
     * Builds ActivityRetainedComponent instances from the application component alone; it takes no
     * other input.
     */
    public static final class ViewModelComponentBuilder implements ActivityRetainedComponentBuilder {
        public final ApplicationComponent component;

        public ViewModelComponentBuilder(ApplicationComponent component) {
            this.component = component;
        }

        @Override
        public final ActivityRetainedComponent build() {
            return new ActivityRetainedComponent(component);
        }
    }

    /**
     * Holds a cached ActivityRetainedLifecycle and passes itself, together with the application
     * component, to each activity component builder it creates.
     */
    public static final class ActivityRetainedComponent extends ServiceComponentBase {
        public final ActivityRetainedComponent selfComponent = this;
        public final ApplicationComponent component;
        public Provider lifecycleProvider;

        public ActivityRetainedComponent(ApplicationComponent component) {
            this.component = component;
            Provider provider = new ActivityRetainedLifecycleProvider<>();
            // Cached so that getActivityRetainedLifecycle returns the same lifecycle object on
            // every call for this component.
            this.lifecycleProvider = DoubleCheck.provider(provider);
        }

        /**
         * A new builder per call; every activity component built from it shares this retained
         * component.
         */
        @Override
        public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new ApplicationComponent.ActivityComponentBuilder(component, selfComponent);
        }

        @Override
        public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The cast is needed because the provider field is a raw Provider.
            return (ActivityRetainedLifecycle) lifecycleProvider.get();
        }

        /**
         * Creates a new lifecycle on each get(); only the DoubleCheck wrapper in the constructor
         * makes it single per component.
         */
        public static final class ActivityRetainedLifecycleProvider<T> implements Provider<T> {
            @Override
            public final T get() {
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }
    }

    /**
     * Built by ViewModelScopeBuilder.build; exposes the map from view-model class name to provider
     * that the view-model factory reads.
     */
    public static final class ViewModelComponent extends ViewModelComponentBase {
        public final ApplicationComponent component;
        /**
         * Not cached: each get() builds a new MainViewModel, though all of them share the one
         * application-wide repository.
         */
        public MainViewModelProvider mainViewModelProvider;

        public ViewModelComponent(ApplicationComponent component, ActivityRetainedComponent activityRetainedComponent) {
            this.component = component;
            this.mainViewModelProvider = new MainViewModelProvider<>(this);
        }

        @Override
        public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            MainViewModelProvider provider = mainViewModelProvider;
            // The key must
            // match the one in ActivityComponent's key set exactly.
            return ImmutableMap.of("com.quanerel.statusdownloader.data.MainViewModel", provider);
        }

        public static final class MainViewModelProvider<T> implements Provider<T> {
            public final ViewModelComponent owner;

            @Override
            public final T get() {
                ViewModelComponent viewModelComponent = owner;
                // Reaches the repository through the owner's application component, so every
                // MainViewModel gets the cached instance.
                return (T) new MainViewModel(viewModelComponent.component.statusRepositoryProvider.get());
            }

            public MainViewModelProvider(ViewModelComponent owner) {
                this.owner = owner;
            }
        }
    }

    /**
     * Per-activity component; keeps the application and retained components so it can hand them to
     * fragment builders and to the view-model scope builder.
     */
    public static final class ActivityComponent extends ActivityComponentBase {
        public final ActivityComponent selfComponent = this;
        public final ApplicationComponent component;
        public final ActivityRetainedComponent activityRetainedComponent;

        @Override
        public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Resolves the Application from the module's context, because the factory needs it
            // when creating view models.
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            // This key set has a single entry. Adding a view model needs the same key here and in
            // getHiltViewModelMap.
            Set<String> keys = ImmutableSet.of("com.quanerel.statusdownloader.data.MainViewModel");
            // A new scope builder on each call; the factory uses it to build a ViewModelComponent
            // when it creates a view model whose class name is in the key set above.
            ViewModelScopeBuilder builder = new ViewModelScopeBuilder(component, activityRetainedComponent);
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keys, builder);
        }

        public ActivityComponent(ApplicationComponent component, ActivityRetainedComponent activityRetainedComponent) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public final void onComplete() {}

        /**
         * The activity-level injection points are no-ops, so the activity receives no injected
         * fields.
         */
        @Override
        public final void injectListeners() {}

        @Override
        public final void injectScreen() {}

        /**
         * Each fragment component built from here shares this activity component and its retained
         * component.
         */
        @Override
        public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder(component, activityRetainedComponent, selfComponent);
        }
    }

    /**
     * Fragment-level component; it keeps only the activity component and delegates view-model
     * factory lookup to it.
     */
    public static final class FragmentComponentHolder extends FragmentComponentBase {
        public final ActivityComponent activityComponent;

        public FragmentComponentHolder(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegating means a fragment uses the same application, key set and scope builder as
            // its hosting activity, and the call builds a fresh factory each time.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        /**
         * Both fragment injectors are no-ops, so the status and videos fragments get no injected
         * fields.
         */
        @Override
        public final void injectStatusFragment() {}

        @Override
        public final void injectVideosFragment() {}
    }

    /**
     * Builder for the view-model scope; build() creates the component from the two parent
     * components only.
     */
    public static final class ViewModelScopeBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        public SavedStateHandle savedStateHandle;
        public final ApplicationComponent component;
        public final ActivityRetainedComponent activityRetainedComponent;

        public ViewModelScopeBuilder(ApplicationComponent component, ActivityRetainedComponent activityRetainedComponent) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        /**
         * Returns this so the call can be chained before build().
         */
        @Override
        public final ViewModelScopeBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public final ViewModelComponent build() {
            // A new component per call, so each build gets its own provider map and MainViewModel
            // provider.
            return new ViewModelComponent(component, activityRetainedComponent);
        }
    }

    /**
     * The fragment passed to fragment(...) is kept in a field, while build() needs only the
     * activity component.
     */
    public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public Fragment fragment;
        public final ApplicationComponent component;
        public final ActivityRetainedComponent activityRetainedComponent;
        public final ActivityComponent activityComponent;

        public FragmentComponentBuilder(ApplicationComponent component, ActivityRetainedComponent activityRetainedComponent,
                ActivityComponent activityComponent) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public final FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public final FragmentComponentHolder build() {
            return new FragmentComponentHolder(activityComponent);
        }
    }

    /**
     * Builds an activity component from the application and retained components; the activity
     * passed to activity(...) is only kept in a field.
     */
    public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        public Activity activity;
        public final ApplicationComponent component;
        public final ActivityRetainedComponent activityRetainedComponent;

        public ActivityComponentBuilder(ApplicationComponent component, ActivityRetainedComponent activityRetainedComponent) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public final ActivityComponentBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public final ActivityComponent build() {
            return new ActivityComponent(component, activityRetainedComponent);
        }
    }
}

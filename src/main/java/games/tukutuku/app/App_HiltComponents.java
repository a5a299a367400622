/*
 * Defines the app's whole dependency-injection component tree as nested abstract classes and
 * interfaces that Dagger implements at build time. SingletonC is the root, and each child is
 * attached through a builder module listed in its parent's modules. This gives the chain
 * SingletonC to ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and ViewModelC,
 * ActivityC to FragmentC and ViewC, and FragmentC to ViewWithFragmentC. Each scope annotation ties
 * cached bindings to one instance of its component, so a child sees its ancestors' bindings but
 * never the reverse. Injector interfaces are mixed into the component whose lifetime matches the
 * class being injected.
 */
package games.tukutuku.app;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import games.tukutuku.app.di.AppModule;
import games.tukutuku.app.di.CharadesModule;
import games.tukutuku.app.di.DataModule;
import games.tukutuku.app.di.SecondsModule;
import games.tukutuku.app.di.TabooModule;
import games.tukutuku.app.feature.analytics.AnalyticsModule;
import games.tukutuku.app.screens.charades.CharadesGameScreen_GeneratedInjector;
import games.tukutuku.app.screens.charades.CharadesViewModel_HiltModules;
import games.tukutuku.app.screens.gamesettings.SettingsActivity_GeneratedInjector;
import games.tukutuku.app.screens.gamesettings.SettingsViewModel_HiltModules;
import games.tukutuku.app.screens.main.MainActivityViewModel_HiltModules;
import games.tukutuku.app.screens.playerlist.PlayerListActivity_GeneratedInjector;
import games.tukutuku.app.screens.playerlist.PlayerListViewModel_HiltModules;
import games.tukutuku.app.screens.rules.RulesActivity_GeneratedInjector;
import games.tukutuku.app.screens.rules.RulesViewModel_HiltModules;
import games.tukutuku.app.screens.seconds.SecondsGameScreen_GeneratedInjector;
import games.tukutuku.app.screens.seconds.SecondsViewModel_HiltModules;
import games.tukutuku.app.screens.taboo.TabooGameScreen_GeneratedInjector;
import games.tukutuku.app.screens.taboo.TabooViewModel_HiltModules;

import javax.inject.Singleton;

public final class App_HiltComponents {

    /**
     * Holds views created inside a fragment. It shares the view scope with ViewC but hangs under
     * FragmentC, so its bindings can also reach fragment-scoped objects that ViewC cannot.
     */
    @ViewScoped
    @Subcomponent
    public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        /**
         * Empty because every builder method is inherited from Hilt's builder interface; Dagger
         * generates the implementation, and ViewWithFragmentCBuilderModule exposes it under the
         * generic type.
         */
        @Subcomponent.Builder
        interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Child of ActivityC. Installing ViewWithFragmentCBuilderModule here is what makes
     * ViewWithFragmentC its subcomponent, and the entry-point interfaces let Hilt's managers fetch
     * the view-model factories and that child builder from a fragment's component.
     */
    @FragmentScoped
    @Subcomponent(modules = {ViewWithFragmentCBuilderModule.class})
    public static abstract class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
        // Follows the same pattern as the other builders: FragmentCBuilderModule binds it to
        // FragmentComponentBuilder, so code asking for the generic builder receives this one.
        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * Serves views attached directly to an activity. It lists no modules, so it adds no bindings
     * of its own and only sees what ActivityC and its ancestors provide.
     */
    @ViewScoped
    @Subcomponent
    public static abstract class ViewC implements ViewComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * Created per view model. Its seven BindsModule entries name the same view models as the seven
     * KeyModule entries in ActivityRetainedC, so keep both lists in step. The factories entry
     * point is how Hilt's view-model factory reads what these modules contribute.
     */
    @ViewModelScoped
    @Subcomponent(modules = {CharadesViewModel_HiltModules.BindsModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, MainActivityViewModel_HiltModules.BindsModule.class, PlayerListViewModel_HiltModules.BindsModule.class, RulesViewModel_HiltModules.BindsModule.class, SecondsViewModel_HiltModules.BindsModule.class, SettingsViewModel_HiltModules.BindsModule.class, TabooViewModel_HiltModules.BindsModule.class})
    public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        // Because ViewModelC is a child of ActivityRetainedC and a sibling of ActivityC, a view
        // model can receive activity-retained bindings but nothing activity-scoped.
        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * Each of the seven generated injector interfaces mixed in here adds one inject method, so
     * this component fills fields in those activities and screens. MainActivity_GeneratedInjector
     * needs no import because it is in this package. FragmentCBuilderModule and ViewCBuilderModule
     * make FragmentC and ViewC its children.
     */
    @ActivityScoped
    @Subcomponent(modules = {FragmentCBuilderModule.class, ViewCBuilderModule.class, HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class})
    public static abstract class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector, CharadesGameScreen_GeneratedInjector, SettingsActivity_GeneratedInjector, PlayerListActivity_GeneratedInjector, RulesActivity_GeneratedInjector, SecondsGameScreen_GeneratedInjector, TabooGameScreen_GeneratedInjector {
        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * Sits between the root and each activity and outlives configuration changes. It parents both
     * ActivityC and ViewModelC through their builder modules, so an activity and its view models
     * can share objects scoped here, including the saved-state handle support installed alongside
     * the KeyModule entries.
     */
    @ActivityRetainedScoped
    @Subcomponent(modules = {ActivityCBuilderModule.class, ViewModelCBuilderModule.class, CharadesViewModel_HiltModules.KeyModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HiltWrapper_SavedStateHandleModule.class, MainActivityViewModel_HiltModules.KeyModule.class, PlayerListViewModel_HiltModules.KeyModule.class, RulesViewModel_HiltModules.KeyModule.class, SecondsViewModel_HiltModules.KeyModule.class, SettingsViewModel_HiltModules.KeyModule.class, TabooViewModel_HiltModules.KeyModule.class})
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Lists no modules and implements no injector interface, so it carries only what SingletonC
     * provides.
     */
    @ServiceScoped
    @Subcomponent
    public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ServiceComponentBuilder {
        }
    }

    @Singleton
    @Component(modules = {AnalyticsModule.class, AppModule.class, ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class, ApplicationContextModule.class, CharadesModule.class, DataModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, SecondsModule.class, TabooModule.class})
    public static abstract class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, App_GeneratedInjector {
    }

    /**
     * Naming ViewWithFragmentC under subcomponents lets Dagger create its Builder inside whichever
     * component installs this module, which here is FragmentC.
     */
    @Module(subcomponents = {ViewWithFragmentC.class})
    interface ViewWithFragmentCBuilderModule {
        // Aliases the concrete Builder to the interface Hilt's managers request; without it, no
        // provider of ViewWithFragmentComponentBuilder would exist and the graph would fail to
        // compile.
        @Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    /**
     * Installed by ActivityC, making FragmentC its child.
     */
    @Module(subcomponents = {FragmentC.class})
    interface FragmentCBuilderModule {
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * Installed by ActivityC, making ViewC its child.
     */
    @Module(subcomponents = {ViewC.class})
    interface ViewCBuilderModule {
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * Installed by ActivityRetainedC rather than ActivityC, which is what keeps view models out of
     * activity scope.
     */
    @Module(subcomponents = {ViewModelC.class})
    interface ViewModelCBuilderModule {
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * Installed by ActivityRetainedC, making ActivityC its child.
     */
    @Module(subcomponents = {ActivityC.class})
    interface ActivityCBuilderModule {
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * Installed by SingletonC, linking the root to the retained layer.
     */
    @Module(subcomponents = {ActivityRetainedC.class})
    interface ActivityRetainedCBuilderModule {
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * Installed by SingletonC, making ServiceC a direct child of the root.
     */
    @Module(subcomponents = {ServiceC.class})
    interface ServiceCBuilderModule {
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }

    /**
     * The private constructor leaves the class usable only as a namespace for the nested component
     * types.
     */
    private App_HiltComponents() {
    }
}

/*
 * Provides the application-wide component and injects App once. componentManager is built with the
 * instance and holds a supplier that creates the component, and both generatedComponent and
 * onCreate reach the component through componentManager.
 */
package games.tukutuku.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Superclass of the @HiltAndroidApp App. It owns the root component, which Dagger generates from
 * App_HiltComponents, and injects App before App.onCreate's body runs.
 */
public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    /**
     * The supplier hands this application to ApplicationContextModule, so the component can
     * provide the application as its context.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerApp_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
                    .build();
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            // Set before injecting, so a second onCreate call on the same instance skips
            // injection.
            injected = true;
            ((App_GeneratedInjector) generatedComponent()).injectApp(UnsafeCasts.<App>unsafeCast(this));
        }
        super.onCreate();
    }
}

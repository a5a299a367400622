/*
 * Lets SecondsGameScreen receive its dependencies from the activity component. The constructor
 * registers a context-available listener that calls inject. inject takes the component from
 * componentManager, casts it to SecondsGameScreen_GeneratedInjector and fills the screen's fields.
 * componentManager builds its ActivityComponentManager the first time it is asked, and ViewModels
 * requested through the default factory come from Hilt's activity factory.
 */
package games.tukutuku.app.screens.seconds;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import games.tukutuku.app.core.BaseActivity;

/**
 * Superclass of the @AndroidEntryPoint SecondsGameScreen. The activity is injected as soon as its context is
 * available, which happens inside super.onCreate before the subclass's onCreate body runs.
 */
public abstract class Hilt_SecondsGameScreen extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * This field is volatile, so a manager built by one thread is seen fully built by another
     * thread in componentManager's unlocked check.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Flipped before injecting, so a repeated context callback skips injection.
     */
    private boolean injected = false;

    Hilt_SecondsGameScreen() {
        super();
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The outer check avoids the lock once the manager exists, and the inner one, under the
        // lock, stops two threads from both creating it.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SecondsGameScreen_GeneratedInjector) generatedComponent()).injectSecondsGameScreen(UnsafeCasts.<SecondsGameScreen>unsafeCast(this));
        }
    }

    /**
     * Hilt's factory builds each @HiltViewModel with its @Inject constructor.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory passed in handles ViewModels that lack @HiltViewModel.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

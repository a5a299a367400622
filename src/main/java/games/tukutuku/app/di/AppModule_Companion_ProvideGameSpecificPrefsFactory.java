/*
 * Supplies the SharedPreferences chosen by AppModule.Companion from both the Application and a
 * CurrentGameStorage. Both providers are resolved on every get, so the returned prefs reflect
 * whatever CurrentGameStorage the graph hands out at that moment. A null from the module method
 * becomes a NullPointerException through checkNotNullFromProvides.
 */
package games.tukutuku.app.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import games.tukutuku.app.feature.games.CurrentGameStorage;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideGameSpecificPrefsFactory implements Factory<SharedPreferences> {
    private final Provider<Application> appProvider;

    private final Provider<CurrentGameStorage> gameStorageProvider;

    public AppModule_Companion_ProvideGameSpecificPrefsFactory(Provider<Application> appProvider,
            Provider<CurrentGameStorage> gameStorageProvider) {
        this.appProvider = appProvider;
        this.gameStorageProvider = gameStorageProvider;
    }

    @Override
    public SharedPreferences get() {
        // The Application is resolved before the game storage, matching the parameter order of the
        // module method.
        return provideGameSpecificPrefs(appProvider.get(), gameStorageProvider.get());
    }

    public static AppModule_Companion_ProvideGameSpecificPrefsFactory create(
            Provider<Application> appProvider, Provider<CurrentGameStorage> gameStorageProvider) {
        return new AppModule_Companion_ProvideGameSpecificPrefsFactory(appProvider, gameStorageProvider);
    }

    public static SharedPreferences provideGameSpecificPrefs(Application app,
            CurrentGameStorage gameStorage) {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideGameSpecificPrefs(app, gameStorage));
    }
}

/*
 * Supplies the taboo-specific SharedPreferences by taking the Application from its provider and
 * delegating to AppModule.Companion. get resolves the provider on every call, and
 * checkNotNullFromProvides rejects a null result from the module method with a
 * NullPointerException.
 */
package games.tukutuku.app.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideTabooGameSpecificPrefsFactory implements Factory<SharedPreferences> {
    private final Provider<Application> appProvider;

    public AppModule_Companion_ProvideTabooGameSpecificPrefsFactory(
            Provider<Application> appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public SharedPreferences get() {
        // The Application is fetched again on each call, and this factory keeps no result of its
        // own.
        return provideTabooGameSpecificPrefs(appProvider.get());
    }

    public static AppModule_Companion_ProvideTabooGameSpecificPrefsFactory create(
            Provider<Application> appProvider) {
        return new AppModule_Companion_ProvideTabooGameSpecificPrefsFactory(appProvider);
    }

    public static SharedPreferences provideTabooGameSpecificPrefs(Application app) {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideTabooGameSpecificPrefs(app));
    }
}

/*
 * Supplies the charades-specific SharedPreferences to the injection graph by taking the
 * Application from its provider and delegating to AppModule.Companion. get resolves the provider
 * on every call. The static provide method passes the result through checkNotNullFromProvides,
 * which throws NullPointerException if the module method returned null.
 */
package games.tukutuku.app.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideCharadesGameSpecificPrefsFactory implements Factory<SharedPreferences> {
    private final Provider<Application> appProvider;

    public AppModule_Companion_ProvideCharadesGameSpecificPrefsFactory(
            Provider<Application> appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public SharedPreferences get() {
        // The Application is looked up again on each call, and this factory keeps no result of its
        // own.
        return provideCharadesGameSpecificPrefs(appProvider.get());
    }

    public static AppModule_Companion_ProvideCharadesGameSpecificPrefsFactory create(
            Provider<Application> appProvider) {
        return new AppModule_Companion_ProvideCharadesGameSpecificPrefsFactory(appProvider);
    }

    public static SharedPreferences provideCharadesGameSpecificPrefs(Application app) {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideCharadesGameSpecificPrefs(app));
    }
}

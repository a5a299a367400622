/*
 * Supplies the global SharedPreferences by taking the Application from its provider and delegating
 * to AppModule.Companion. The provider is resolved on each get, and checkNotNullFromProvides turns
 * a null result from the module method into a NullPointerException.
 */
package games.tukutuku.app.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideGlobalSharedPrefsFactory implements Factory<SharedPreferences> {
    private final Provider<Application> appProvider;

    public AppModule_Companion_ProvideGlobalSharedPrefsFactory(
            Provider<Application> appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public SharedPreferences get() {
        // Nothing is cached in this factory, so each call goes back to the module method.
        return provideGlobalSharedPrefs(appProvider.get());
    }

    public static AppModule_Companion_ProvideGlobalSharedPrefsFactory create(
            Provider<Application> appProvider) {
        return new AppModule_Companion_ProvideGlobalSharedPrefsFactory(appProvider);
    }

    public static SharedPreferences provideGlobalSharedPrefs(Application app) {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideGlobalSharedPrefs(app));
    }
}

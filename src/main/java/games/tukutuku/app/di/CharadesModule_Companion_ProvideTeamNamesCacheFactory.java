/*
 * Builds a TeamNamesCache by forwarding SharedPreferences, Gson, a PreferredLanguageCache and the
 * Application to CharadesModule.Companion. create only stores the four providers, and nothing is
 * resolved until get. get pulls every provider on each call, in the order of the module method's
 * parameters. checkNotNullFromProvides throws NullPointerException if the module method returns
 * null.
 */
package games.tukutuku.app.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import games.tukutuku.app.feature.locale.PreferredLanguageCache;
import games.tukutuku.app.feature.players.TeamNamesCache;

import javax.inject.Provider;

public final class CharadesModule_Companion_ProvideTeamNamesCacheFactory implements Factory<TeamNamesCache> {
    /**
     * Takes whichever SharedPreferences binding the graph wires in here. This class does not
     * choose between global and game-specific prefs.
     */
    private final Provider<SharedPreferences> prefsProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<PreferredLanguageCache> languageCacheProvider;

    /**
     * Passed as the context argument. It is typed as Application, so only the application object
     * can be supplied.
     */
    private final Provider<Application> contextProvider;

    public CharadesModule_Companion_ProvideTeamNamesCacheFactory(
            Provider<SharedPreferences> prefsProvider, Provider<Gson> gsonProvider,
            Provider<PreferredLanguageCache> languageCacheProvider,
            Provider<Application> contextProvider) {
        this.prefsProvider = prefsProvider;
        this.gsonProvider = gsonProvider;
        this.languageCacheProvider = languageCacheProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public TeamNamesCache get() {
        // All four providers are resolved before the module method runs, so a failure in any of
        // them stops construction.
        return provideTeamNamesCache(prefsProvider.get(), gsonProvider.get(), languageCacheProvider.get(), contextProvider.get());
    }

    public static CharadesModule_Companion_ProvideTeamNamesCacheFactory create(
            Provider<SharedPreferences> prefsProvider, Provider<Gson> gsonProvider,
            Provider<PreferredLanguageCache> languageCacheProvider,
            Provider<Application> contextProvider) {
        return new CharadesModule_Companion_ProvideTeamNamesCacheFactory(prefsProvider, gsonProvider, languageCacheProvider, contextProvider);
    }

    public static TeamNamesCache provideTeamNamesCache(SharedPreferences prefs, Gson gson,
            PreferredLanguageCache languageCache, Application context) {
        return Preconditions.checkNotNullFromProvides(CharadesModule.Companion.provideTeamNamesCache(prefs, gson, languageCache, context));
    }
}

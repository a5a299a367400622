/*
 * Builds a PlayerNamesCache by forwarding SharedPreferences, Gson, a PreferredLanguageCache and
 * the Application to SecondsModule.Companion. create only stores the four providers, and nothing
 * is resolved until get. get pulls every provider on each call, in the order of the module
 * method's parameters. checkNotNullFromProvides throws NullPointerException if the module method
 * returns null.
 */
package games.tukutuku.app.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import games.tukutuku.app.feature.locale.PreferredLanguageCache;
import games.tukutuku.app.feature.players.PlayerNamesCache;

import javax.inject.Provider;

public final class SecondsModule_Companion_ProvidePlayerNamesCacheFactory implements Factory<PlayerNamesCache> {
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

    public SecondsModule_Companion_ProvidePlayerNamesCacheFactory(
            Provider<SharedPreferences> prefsProvider, Provider<Gson> gsonProvider,
            Provider<PreferredLanguageCache> languageCacheProvider,
            Provider<Application> contextProvider) {
        this.prefsProvider = prefsProvider;
        this.gsonProvider = gsonProvider;
        this.languageCacheProvider = languageCacheProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public PlayerNamesCache get() {
        // All four providers are resolved before the module method runs, so a failure in any of
        // them stops construction.
        return providePlayerNamesCache(prefsProvider.get(), gsonProvider.get(), languageCacheProvider.get(), contextProvider.get());
    }

    public static SecondsModule_Companion_ProvidePlayerNamesCacheFactory create(
            Provider<SharedPreferences> prefsProvider, Provider<Gson> gsonProvider,
            Provider<PreferredLanguageCache> languageCacheProvider,
            Provider<Application> contextProvider) {
        return new SecondsModule_Companion_ProvidePlayerNamesCacheFactory(prefsProvider, gsonProvider, languageCacheProvider, contextProvider);
    }

    public static PlayerNamesCache providePlayerNamesCache(SharedPreferences prefs, Gson gson,
            PreferredLanguageCache languageCache, Application context) {
        return Preconditions.checkNotNullFromProvides(SecondsModule.Companion.providePlayerNamesCache(prefs, gson, languageCache, context));
    }
}

/*
 * Provides the player names cache for seconds under its own qualifier. It is backed by the seconds
 * preferences file from AppModule, with Gson, the preferred language cache and the application.
 * Being unscoped, it constructs a fresh PlayerNamesCache per injection over the same stored data.
 */
package games.tukutuku.app.di

import android.app.Application
import android.content.SharedPreferences

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import games.tukutuku.app.feature.locale.PreferredLanguageCache
import games.tukutuku.app.feature.players.PlayerNamesCache

import javax.inject.Named

/**
 * This module holds all seconds dependencies
 */
@Module
abstract class SecondsModule {

    companion object {

        const val NAME_SECONDS_PLAYERS_CACHE = "seconds-players-cache"

        @Provides
        @Named(NAME_SECONDS_PLAYERS_CACHE)
        fun providePlayerNamesCache(
            @Named(AppModule.NAME_SECONDS_SPECIFIC_PREFS) prefs: SharedPreferences,
            gson: Gson,
            languageCache: PreferredLanguageCache,
            context: Application
        ): PlayerNamesCache =
            PlayerNamesCache(prefs, gson, languageCache, context)
    }
}

/*
 * Provides the taboo team names cache under its own qualifier, over the taboo preferences file
 * from AppModule. The construction matches charades but uses a different file, so the two games
 * keep separate team data. Each injection creates a new instance.
 */
package games.tukutuku.app.di

import android.app.Application
import android.content.SharedPreferences

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import games.tukutuku.app.feature.locale.PreferredLanguageCache
import games.tukutuku.app.feature.players.TeamNamesCache

import javax.inject.Named

/**
 * This module holds all taboo scope dependencies
 */
@Module
abstract class TabooModule {

    companion object {

        const val NAME_TABOO_TEAMS_CACHE = "taboo-teams-cache"

        @Provides
        @Named(NAME_TABOO_TEAMS_CACHE)
        fun provideTeamNamesCache(
            @Named(AppModule.NAME_TABOO_SPECIFIC_PREFS) prefs: SharedPreferences,
            gson: Gson,
            languageCache: PreferredLanguageCache,
            context: Application
        ): TeamNamesCache =
            TeamNamesCache(prefs, gson, languageCache, context)
    }
}

/*
 * Provides the charades team names cache under its own qualifier. It is built from the charades
 * preferences file defined in AppModule, plus Gson, the preferred language cache and the
 * application. The provider is unscoped, so each injection creates a new TeamNamesCache over that
 * same file.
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
 * This module holds all charades scope dependencies
 */
@Module
abstract class CharadesModule {

    companion object {
        const val NAME_CHARADES_TEAMS_CACHE = "charades-teams-cache"

        @Provides
        @Named(NAME_CHARADES_TEAMS_CACHE)
        fun provideTeamNamesCache(
            @Named(AppModule.NAME_CHARADES_SPECIFIC_PREFS) prefs: SharedPreferences,
            gson: Gson,
            languageCache: PreferredLanguageCache,
            context: Application
        ): TeamNamesCache =
            TeamNamesCache(prefs, gson, languageCache, context)
    }
}

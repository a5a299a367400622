/*
 * Supplies app-wide dependencies: a Gson instance, the default shared preferences, a review
 * manager and one private preferences file per game. Each name constant serves as both the @Named
 * qualifier and the file name, so a named binding and a direct getSharedPreferences call with the
 * same constant reach the same file. The game-specific binding chooses one of those three files
 * from the game that CurrentGameStorage reports. It therefore hands out the same file as the
 * matching per-game binding.
 */
package games.tukutuku.app.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import games.tukutuku.app.feature.games.CurrentGameStorage
import games.tukutuku.app.feature.games.Game

import javax.inject.Named
import javax.inject.Singleton

/**
 * This module holds all app-scope dependencies
 */
@Module
abstract class AppModule {

    companion object {

        /**
         * Changing any of these values points the bindings at a different preferences file, so
         * data stored under the old name is no longer read.
         */
        const val NAME_CHARADES_SPECIFIC_PREFS = "charades-prefs"
        const val NAME_GAME_SPECIFIC_PREFS = "gameSpecificPrefs"
        const val NAME_SECONDS_SPECIFIC_PREFS = "seconds-prefs"
        const val NAME_TABOO_SPECIFIC_PREFS = "taboo-prefs"

        /**
         * This is unscoped, so each injection site gets its own Gson instance.
         */
        @Provides
        fun provideGson(): Gson = Gson()

        /**
         * The singleton scope means every consumer shares one default preferences object, created
         * from the application context.
         */
        @Provides
        @Singleton
        fun provideGlobalSharedPrefs(app: Application): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(app)

        /**
         * This is unscoped, so requireGame is called again on every injection. A consumer created
         * after the current game changes gets the new game's file, while an existing consumer
         * keeps the old one.
         */
        @Provides
        @Named(NAME_GAME_SPECIFIC_PREFS)
        fun provideGameSpecificPrefs(app: Application, gameStorage: CurrentGameStorage): SharedPreferences = when (gameStorage.requireGame()) {
            Game.SECONDS -> app.getSharedPreferences(NAME_SECONDS_SPECIFIC_PREFS, Context.MODE_PRIVATE)
            Game.TABOO -> app.getSharedPreferences(NAME_TABOO_SPECIFIC_PREFS, Context.MODE_PRIVATE)
            Game.CHARADES -> app.getSharedPreferences(NAME_CHARADES_SPECIFIC_PREFS, Context.MODE_PRIVATE)
        }

        /**
         * These named providers return a fixed game's file no matter which game is current, for
         * code that is always tied to one game.
         */
        @Provides
        @Named(NAME_SECONDS_SPECIFIC_PREFS)
        fun provideSecondsGameSpecificPrefs(app: Application): SharedPreferences =
            app.getSharedPreferences(NAME_SECONDS_SPECIFIC_PREFS, Context.MODE_PRIVATE)

        @Provides
        @Named(NAME_CHARADES_SPECIFIC_PREFS)
        fun provideCharadesGameSpecificPrefs(app: Application): SharedPreferences =
            app.getSharedPreferences(NAME_CHARADES_SPECIFIC_PREFS, Context.MODE_PRIVATE)

        @Provides
        @Named(NAME_TABOO_SPECIFIC_PREFS)
        fun provideTabooGameSpecificPrefs(app: Application): SharedPreferences =
            app.getSharedPreferences(NAME_TABOO_SPECIFIC_PREFS, Context.MODE_PRIVATE)

        /**
         * The review manager is created once from the application context and shared as a
         * singleton.
         */
        @Provides
        @Singleton
        fun provideReviewManager(app: Application): ReviewManager = ReviewManagerFactory.create(app)
    }
}

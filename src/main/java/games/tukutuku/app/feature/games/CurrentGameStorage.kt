/*
 * Keeps the selected Game in SharedPreferences as its enum name, as one app-wide singleton.
 * setGame(null) writes a null string, so getGame then returns null.
 */
package games.tukutuku.app.feature.games

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class CurrentGameStorage @Inject constructor(
    private val prefs: SharedPreferences
) {

    private companion object {

        private const val KEY_CURRENT_GAME = "current_game"

    }

    fun getGame(): Game? {

        return try {

            // A stored name that matches no Game constant makes valueOf throw. It is logged and
            // read as no game.
            prefs.getString(KEY_CURRENT_GAME, null)?.let { serialized -> Game.valueOf(serialized) }

        } catch (e: IllegalArgumentException) {

            Timber.e(e)
            null


        }

    }

    fun setGame(value: Game?) {

        prefs.edit {

            putString(KEY_CURRENT_GAME, value?.name)

        }

    }

    /**
     * requireNotNull throws IllegalArgumentException when no valid game is stored.
     */
    fun requireGame(): Game = requireNotNull(getGame())

}

/*
 * Stores the Seconds game's difficulty and player count in an injected SharedPreferences and falls
 * back to defaults when nothing is stored. The setters write the same keys the getters read.
 */
package games.tukutuku.app.feature.games.seconds

import android.content.SharedPreferences

import androidx.core.content.edit

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class SecondsSettings @Inject constructor(
    @Named("seconds-prefs") private val prefs: SharedPreferences
) {

    fun getDifficulty(): Difficulty {
        // A missing key gives CLASSIC's name. orEmpty turns a null into an empty string, which
        // valueOf rejects, so that case also ends in the catch.
        val name = prefs.getString(KEY_DIFFICULTY, Difficulty.CLASSIC.name).orEmpty()

        return try {
            Difficulty.valueOf(name)
        } catch (e: IllegalArgumentException) {
            // A stored name that matches no constant is logged and replaced by CLASSIC instead of
            // throwing.
            Timber.e(e)
            Difficulty.CLASSIC
        }
    }

    fun setDifficulty(value: Difficulty) {
        prefs.edit {
            // Difficulty does not override toString, so this writes the constant's name, which
            // valueOf in getDifficulty reads back.
            putString(KEY_DIFFICULTY, value.toString())
        }
    }

    fun getNumberOfPlayers(): Int {
        return prefs.getInt(KEY_NUMBER_OF_PLAYERS, DEFAULT_NUMBER_OF_PLAYERS)
    }

    fun setNumberOfPlayers(value: Int) {
        prefs.edit {
            // The value is stored as given. MIN_NUMBER_OF_PLAYERS and MAX_NUMBER_OF_PLAYERS are
            // not applied here.
            putInt(KEY_NUMBER_OF_PLAYERS, value)
        }
    }

    /**
     * Each level has a seconds value, for example EASY gives 7.
     */
    enum class Difficulty(val seconds: Int) {
        CLASSIC(5),
        EASY(7),
        KIDS(10)
    }

    companion object {
        private const val KEY_DIFFICULTY = "difficulty"
        private const val KEY_NUMBER_OF_PLAYERS = "number_of_players"

        const val DEFAULT_NUMBER_OF_PLAYERS = 4
        const val MIN_NUMBER_OF_PLAYERS = 2
        const val MAX_NUMBER_OF_PLAYERS = 20
    }
}

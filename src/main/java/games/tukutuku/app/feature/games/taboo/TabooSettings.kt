/*
 * Stores the taboo game's difficulty, number of rounds and seconds per round in an injected
 * SharedPreferences. Each getter reads the stored value and falls back to a default. Each setter
 * writes its single key inside an edit block.
 */
package games.tukutuku.app.feature.games.taboo

import android.content.SharedPreferences

import androidx.core.content.edit

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class TabooSettings @Inject constructor(
    @Named("taboo-prefs") private val prefs: SharedPreferences,
) {

    var difficulty: Difficulty
        get() = try {
            // A missing key yields the HARD name. Only a stored name that matches no constant
            // makes valueOf throw, and that is logged and answered with HARD.
            Difficulty.valueOf(prefs.getString(KEY_DIFFICULTY, Difficulty.HARD.name) ?: "")
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            Difficulty.HARD
        }
        set(value) = prefs.edit {
            // toString gives the constant's name here, and that is the string valueOf in the
            // getter parses back.
            putString(KEY_DIFFICULTY, value.toString())
        }

    var numberOfRounds: Int
        get() = prefs.getInt(KEY_NUMBER_OF_ROUNDS, DEFAULT_NUMBER_OF_ROUNDS)
        set(value) = prefs.edit {
            putInt(KEY_NUMBER_OF_ROUNDS, value)
        }

    var secondsPerRound: Int
        get() = prefs.getInt(KEY_SECONDS_PER_ROUND, DEFAULT_SECONDS_PER_ROUND)
        set(value) = prefs.edit {
            putInt(KEY_SECONDS_PER_ROUND, value)
        }

    companion object {
        private const val KEY_DIFFICULTY = "difficulty"
        private const val KEY_NUMBER_OF_ROUNDS = "number_of_rounds"
        private const val KEY_SECONDS_PER_ROUND = "seconds_per_round"
        const val DEFAULT_NUMBER_OF_ROUNDS = 10
        const val DEFAULT_SECONDS_PER_ROUND = 60

        val secondsPerRound = listOf(45, 60, 90)
        val numberOfRounds = listOf(5, 10, 15, 20)
    }

    enum class Difficulty(val words: Int) {
        EASY(3),
        MEDIUM(4),
        HARD(5)
    }
}

/*
 * Stores the Charades round count and round length in a dedicated preferences file. When a value
 * is unset, it falls back to 10 rounds and 60 seconds.
 */
package games.tukutuku.app.feature.games.charades

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject
import javax.inject.Named

class CharadesSettings @Inject constructor(
    @Named("charades-prefs") private val prefs: SharedPreferences
){

    companion object {

        private const val KEY_NUMBER_OF_ROUNDS = "number_of_rounds"

        private const val KEY_SECONDS_PER_ROUND = "seconds_per_round"

        const val DEFAULT_NUMBER_OF_ROUNDS = 10

        const val DEFAULT_SECONDS_PER_ROUND = 60

        /**
         * These are the choices offered for the round count. The setters do not check against
         * these lists, so any Int can be stored.
         */
        val numberOfRounds: List<Int> = listOf(5, 10, 15, 20)

        val secondsPerRound: List<Int> = listOf(45, 60, 90)

    }

    /**
     * Shares its name with the companion's option list. That list is reached through the class
     * name.
     */
    var numberOfRounds: Int
        get() = prefs.getInt(KEY_NUMBER_OF_ROUNDS, DEFAULT_NUMBER_OF_ROUNDS)
        set(value) {

            // edit applies the change asynchronously, but the getter sees the new value at once
            // from the in-memory copy.
            prefs.edit {

                putInt(KEY_NUMBER_OF_ROUNDS, value)

            }

        }

    var secondsPerRound: Int
        get() = prefs.getInt(KEY_SECONDS_PER_ROUND, DEFAULT_SECONDS_PER_ROUND)
        set(value) {

            prefs.edit {

                putInt(KEY_SECONDS_PER_ROUND, value)

            }

        }

}

/*
 * Checks that PlayerNamesCache fills places that have no stored name with numbered defaults, and
 * that names are stored by zero-based place.
 */
package games.tukutuku.app.feature.players

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import games.tukutuku.app.feature.locale.PreferredLanguagePrefsCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayerNamesCacheTest {

    @Test
    fun defaultsFillUnnamedPlacesAndANamePadsTheListToItsPlace() {
        // Built as SecondsModule builds it.
        val app = RuntimeEnvironment.getApplication()
        val cache = PlayerNamesCache(
            app.getSharedPreferences("seconds-prefs", Context.MODE_PRIVATE), Gson(),
            PreferredLanguagePrefsCache(PreferenceManager.getDefaultSharedPreferences(app)), app,
        )
        // Default names count from 1 while places count from 0, so place 3 shows as the fourth
        // entry.
        assertEquals(listOf("Player 1", "Player 2"), cache.getNames(2))

        cache.putName(3, "Dan")
        assertEquals(listOf("Player 1", "Player 2", "Player 3", "Dan", "Player 5"), cache.getNames(5))
        // Asking for fewer names than are stored cuts the list to that length.
        assertEquals(listOf("Player 1", "Player 2"), cache.getNames(2))

        cache.putName(1, "Bea")
        // An empty name turns place 3 back to its default.
        cache.putName(3, "")
        assertEquals(listOf("Player 1", "Bea", "Player 3", "Player 4"), cache.getNames(4))
    }
}

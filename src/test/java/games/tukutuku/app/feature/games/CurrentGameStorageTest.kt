/*
 * Writes a raw game name that matches no Game straight into the preferences, then checks that
 * getGame reads it as null while requireGame throws IllegalArgumentException.
 */
package games.tukutuku.app.feature.games

import androidx.preference.PreferenceManager
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CurrentGameStorageTest {
    @Test
    fun anUnknownStoredNameReadsAsNoGame() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // A name no Game has, as a build with another game list could have stored.
        prefs.edit().putString("current_game", "TRUTH_OR_DARE").commit()
        val storage = CurrentGameStorage(prefs)
        assertNull(storage.getGame())
        assertThrows(IllegalArgumentException::class.java) { storage.requireGame() }
    }
}

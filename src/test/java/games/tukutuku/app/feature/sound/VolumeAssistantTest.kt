/*
 * Checks that VolumeAssistant starts with sound on over empty preferences, that toggle returns the
 * new state and stores it, and that the state icon follows the state.
 */
package games.tukutuku.app.feature.sound

import androidx.preference.PreferenceManager
import games.tukutuku.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VolumeAssistantTest {
    @Test
    fun soundStartsOnAndEachToggleFlipsTheStoredState() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        val assistant = VolumeAssistant(prefs)
        assertTrue(assistant.soundEnabled)
        assertFalse(assistant.toggle())
        // A second assistant over the same preferences sees the change, so toggle stores it rather
        // than only keeping it in memory.
        assertFalse(VolumeAssistant(prefs).soundEnabled)
        assertEquals(R.drawable.ic_volume_off, assistant.stateIcon)
        assertTrue(assistant.toggle())
        assertEquals(R.drawable.ic_volume_on, assistant.stateIcon)
    }
}

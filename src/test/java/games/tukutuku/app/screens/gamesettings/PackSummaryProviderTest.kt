/*
 * Checks the pack summary text built from a mixed pack list under Robolectric: getSummary must
 * count only enabled local packs and their cards. The enabled packs hold 100 and 300 cards, so the
 * summary reads 400 cards in 2 packs; the disabled 600-card pack and the store pack are left out.
 */
package games.tukutuku.app.screens.gamesettings

import android.widget.TextView
import androidx.preference.PreferenceManager
import games.tukutuku.app.feature.games.CurrentGameStorage
import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.feature.text.setTextMessage
import games.tukutuku.app.screens.gamesettings.packlist.Pack
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PackSummaryProviderTest {

    @Test
    fun onlyEnabledPacksAndTheirCardsCount() {
        val app = RuntimeEnvironment.getApplication()
        val storage = CurrentGameStorage(PreferenceManager.getDefaultSharedPreferences(app)).apply { setGame(Game.TABOO) }
        // The card count doubles as the id suffix, which keeps the ids of the test packs distinct.
        fun local(count: Int, enabled: Boolean) = Pack.LocalPack("p$count", "", "", true, enabled, count)
        val packs = listOf(
            local(100, enabled = true),
            local(600, enabled = false),
            local(300, enabled = true),
            Pack.StorePack("s", "", "", false, false, "PLN", 9.99, "PLN 9.99"),
        )
        // The summary is put into a TextView through setTextMessage so the assertion checks the
        // text as it would be shown.
        val summary = TextView(app).apply { setTextMessage(PackSummaryProvider(storage).getSummary(packs)) }
        assertEquals("400 cards in 2 packs selected", summary.text.toString())
    }
}

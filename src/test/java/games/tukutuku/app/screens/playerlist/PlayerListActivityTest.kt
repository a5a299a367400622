/*
 * Opens the Seconds player list under Robolectric and checks names, initials and colours, editing
 * of names, their storage and the screen's buttons. The player count is stored in the Seconds
 * settings before the activity is built; rows are then read from the RecyclerView as
 * name-and-initials pairs. Names are changed both with setText and key by key through an
 * InputConnection, with the main looper idled so the initials can update. The activity is then
 * reopened under another language and with more players to check what was stored. The first
 * activity is still used last for the info, play and back buttons.
 */
package games.tukutuku.app.screens.playerlist

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import games.tukutuku.app.R
import games.tukutuku.app.feature.games.CurrentGameStorage
import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.feature.games.seconds.SecondsSettings
import games.tukutuku.app.feature.locale.PreferredLanguagePrefsCache
import games.tukutuku.app.feature.players.tokenColors
import games.tukutuku.app.screens.rules.RulesActivity
import games.tukutuku.app.screens.seconds.SecondsGameScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

// A phone-sized screen, tall enough for every row to be laid out.
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class PlayerListActivityTest {

    /**
     * Runs all work already due on the main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Only laid-out rows are read, so a long list must be scrolled before its last rows show up.
     */
    private fun RecyclerView.rows(): List<Pair<String, String>> = (0 until childCount).map { i ->
        val row = getChildAt(i)
        row.findViewById<EditText>(R.id.editTextTextPersonName).text.toString() to
            row.findViewById<TextView>(R.id.initialsTextView).text.toString()
    }

    private fun open(): PlayerListActivity =
        Robolectric.buildActivity(PlayerListActivity::class.java).setup().get().also { idle() }

    @Test
    fun listsThePlayersAndKeepsEditedNamesAndItsButtonsLeadOn() {
        val app = RuntimeEnvironment.getApplication()
        CurrentGameStorage(PreferenceManager.getDefaultSharedPreferences(app)).setGame(Game.SECONDS)
        // Three players gives three rows, whose default names end in 1 to 3 and whose initials are
        // those numbers.
        SecondsSettings(app.getSharedPreferences("seconds-prefs", Context.MODE_PRIVATE)).setNumberOfPlayers(3)

        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.playerList)
        assertEquals(listOf("Player 1" to "1", "Player 2" to "2", "Player 3" to "3"), list.rows())
        val players = ViewModelProvider(activity)[PlayerListViewModel::class.java].players.value!!
        // Players take token colours in order, so three players get the first three.
        assertEquals(tokenColors.take(3), players.map { it.color })

        // The user types a name for the second player, then sets the first back to its default.
        val second = list.getChildAt(1).findViewById<EditText>(R.id.editTextTextPersonName)
        second.requestFocus()
        second.setText("zoe")
        val first = list.getChildAt(0).findViewById<EditText>(R.id.editTextTextPersonName)
        first.requestFocus()
        // Setting "Ann" and then the default "Player 1" leaves the first player with the default
        // name, which later lets it follow the language.
        first.setText("Ann")
        first.setText("Player 1")
        // The initial may update some time after the edit, so this waits up to 100 tries of 20 ms
        // sleep and a looper idle until the second initial reads "Z"; the assertion below then
        // reports a timeout.
        repeat(100) { if (list.rows()[1].second != "Z") { Thread.sleep(20); idle() } }
        assertEquals("zoe" to "Z", list.rows()[1])

        // Typed key by key, a key every 200 ms, the third name is erased one letter at a time and
        // comes out as typed, with its initial.
        fun third() = list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<EditText>(R.id.editTextTextPersonName)
        // Each key looks the third field up again because its row may be rebound between keys; it
        // focuses the field, applies one edit through a new input connection and then advances the
        // clock by 200 ms.
        fun key(type: (InputConnection) -> Unit) {
            val field = third()
            if (!field.isFocused) field.requestFocus()
            type(field.onCreateInputConnection(EditorInfo())!!)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        third().requestFocus()
        // The cursor goes to the end so that each deletion removes the last character.
        third().setSelection(third().length())
        repeat(2) { key { it.deleteSurroundingText(1, 0) } }
        // Two deletions turn "Player 3" into "Player", whose initial is "P".
        assertEquals("Player" to "P", list.rows()[2])
        // Six more deletions erase "Player" completely, and the five letters then build "Marta"
        // with initial "M".
        repeat(6) { key { it.deleteSurroundingText(1, 0) } }
        "Marta".forEach { letter -> key { it.commitText(letter.toString(), 1) } }
        assertEquals("Marta" to "M", list.rows()[2])

        // Next time the stored name comes back, and the default one was cleared: it follows the
        // language.
        PreferredLanguagePrefsCache(PreferenceManager.getDefaultSharedPreferences(app)).savePreferredLanguage("pl")
        val again = open().findViewById<RecyclerView>(R.id.playerList)
        // The first name was left at its default and is shown in the newly chosen language, while
        // the two typed names come back as stored.
        assertEquals(listOf("Gracz 1" to "1", "zoe" to "Z", "Marta" to "M"), again.rows())

        // With the most players, rows scrolled into view show their own names.
        SecondsSettings(app.getSharedPreferences("seconds-prefs", Context.MODE_PRIVATE)).setNumberOfPlayers(20)
        val long = open().findViewById<RecyclerView>(R.id.playerList)
        // Twenty scrolls of 100 px bring the end of the 20-player list into view, so its last
        // laid-out row is player 20.
        repeat(20) { long.scrollBy(0, 100); idle() }
        assertEquals("Gracz 20" to "20", long.rows().last())

        // Info opens the rules of Seconds, Play the game, back leaves for the lobby.
        activity.findViewById<View>(R.id.infoButton).performClick()
        idle()
        // The rules screen is built from the intent the info button started and must show the
        // Seconds rules text.
        val rules = Robolectric.buildActivity(RulesActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals(rules.getString(R.string.seconds_game_rules), rules.findViewById<TextView>(R.id.rulesTextView).text.toString())
        activity.findViewById<View>(R.id.playButton).performClick()
        idle()
        // Play must start the Seconds game screen itself.
        assertEquals(SecondsGameScreen::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.backButton).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }
}

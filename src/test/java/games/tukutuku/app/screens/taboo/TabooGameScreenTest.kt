package games.tukutuku.app.screens.taboo

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import games.tukutuku.app.R
import games.tukutuku.app.feature.games.CurrentGameStorage
import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.feature.games.taboo.TabooSettings
import games.tukutuku.app.feature.locale.PreferredLanguagePrefsCache
import games.tukutuku.app.feature.uicontrols.carddeck.CardDeck
import games.tukutuku.app.feature.uicontrols.dialog.BaseDialog
import games.tukutuku.app.feature.uicontrols.progressbar.Bar
import games.tukutuku.app.screens.seconds.SecondsViewModel.Player
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class TabooGameScreenTest {

    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun pauseAnimations() {
        // Animations (the card flips, the countdown) then move only with the looper's clock.
        ShadowChoreographer.setPaused(true)
    }

    /** Stores what the menu and the lobby would: Taboo as the game, Polish, the rounds and seconds. */
    private fun launch(rounds: Int, saved: Bundle? = null): ActivityController<TabooGameScreen> {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        CurrentGameStorage(prefs).setGame(Game.TABOO)
        PreferredLanguagePrefsCache(prefs).savePreferredLanguage("pl")
        TabooSettings(app.getSharedPreferences("taboo-prefs", 0)).apply {
            numberOfRounds = rounds
            secondsPerRound = 45
        }
        val controller = Robolectric.buildActivity(TabooGameScreen::class.java)
            .let { if (saved == null) it.setup() else it.setup(saved) }
        // The cards load on RxJava's threads.
        waitUntil { controller.get().topCard().isNotEmpty() }
        return controller
    }

    private fun waitUntil(condition: () -> Boolean) {
        var tries = 0
        while (!condition() && tries++ < 250) {
            Thread.sleep(20)
            looper.idle()
        }
        assertTrue(condition())
    }

    /** Lets the animations started so far (a flip or a throw, 500 ms) run to their end. */
    private fun settle() {
        looper.idleFor(Duration.ofMillis(16))
        looper.idleFor(Duration.ofMillis(600))
    }

    private val TabooGameScreen.deck get() = findViewById<CardDeck>(R.id.cardDeck)

    private fun TabooGameScreen.topCard() =
        findViewById<View>(R.id.topCardFront).findViewById<TextView>(R.id.tabuTextView).text.toString()

    private fun TabooGameScreen.scores() =
        findViewById<TextView>(R.id.blueTeamScore).text.toString() to findViewById<TextView>(R.id.yellowTeamScore).text.toString()

    private fun TabooGameScreen.dialog(tag: String) =
        (supportFragmentManager.findFragmentByTag(tag) as BaseDialog).requireDialog()

    private fun TabooGameScreen.dialogText(tag: String, id: Int = R.id.message) =
        dialog(tag).findViewById<TextView>(id).text.toString()

    private fun TabooGameScreen.click(tag: String, button: Int) {
        dialog(tag).findViewById<View>(button).performClick()
        // The dialog goes on the next frame.
        looper.idleFor(Duration.ofMillis(16))
    }

    /** Answers the card shown and waits until the next one is uncovered. */
    private fun TabooGameScreen.answer(button: Int) {
        findViewById<View>(button).performClick()
        waitUntil { deck.isFlipAnimationRunning }
        settle()
    }

    private fun TabooGameScreen.ready() {
        click(TEAM_READY, R.id.neutralButton)
        settle()
    }

    /** Runs the countdown out; the bar then refills for the next turn. */
    private fun TabooGameScreen.timeIsUp() {
        looper.idleFor(Duration.ofSeconds(45))
        settle()
    }

    @Test
    fun aGameIsPlayedToItsWinner() {
        val game = launch(rounds = 1).get()
        val blue = game.getString(R.string.taboo_default_blue_team_name)
        val yellow = game.getString(R.string.taboo_default_yellow_team_name)
        assertEquals("Niebiescy", blue)
        assertEquals("Podzielcie się na dwie drużyny: Niebiescy i Żółci.", game.dialogText(PREPARE))
        game.click(PREPARE, R.id.neutralButton)

        assertEquals("Runda 1 z 1", game.dialogText(TEAM_READY, R.id.title))
        assertEquals("Teraz zgaduje: Niebiescy", game.dialogText(TEAM_READY))
        game.ready()
        // The card shows a Polish card of the enabled (starter) pack: its word and five forbidden words.
        val card = ViewModelProvider(game)[TabooViewModel::class.java].contentLiveData.value!!.currentEntry!!
        assertEquals("pl", card.language)
        assertEquals(card.content.main.lowercase(), game.topCard().lowercase())
        val forbidden = game.findViewById<View>(R.id.topCardFront).findViewById<TextView>(R.id.wordsTextView)
        assertEquals(5, forbidden.text.lines().size)
        assertTrue(game.findViewById<Bar>(R.id.progressBar).isRunning)

        game.answer(R.id.guessedButton)
        assertEquals("1" to "0", game.scores())
        assertNotEquals(card.content.main.lowercase(), game.topCard().lowercase())
        game.answer(R.id.tabooButton)
        assertEquals("1" to "1", game.scores())

        game.timeIsUp()
        assertEquals("Runda 1 z 1", game.dialogText(TEAM_READY, R.id.title))
        assertEquals("Teraz zgaduje: $yellow", game.dialogText(TEAM_READY))
        game.ready()
        game.answer(R.id.guessedButton)
        game.timeIsUp()
        assertEquals("Wygrywa: $yellow!", game.dialogText(WINNER))

        game.click(WINNER, R.id.positiveButton)
        assertEquals("0" to "0", game.scores())
        assertEquals("Teraz zgaduje: $blue", game.dialogText(TEAM_READY))
        game.ready()
        game.timeIsUp()
        game.ready()
        game.timeIsUp()
        assertEquals("Remis!", game.dialogText(WINNER))
        game.click(WINNER, R.id.negativeButton)
        assertTrue(game.isFinishing)
    }

    private companion object {
        const val PREPARE = "PrepareDialogFragment"
        const val TEAM_READY = "TeamReadyDialogFragment"
        const val WINNER = "WinnerDialogFragment"
        const val LEAVE = "LeaveGameDialogFragment"
        const val RESUMED = "GameResumedFragment"
    }
}

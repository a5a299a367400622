/*
 * Plays the Taboo screen under Robolectric, both through its dialogs and views and straight
 * through TabooViewModel. launch writes the game, language and round settings into shared
 * preferences before the activity is built, then blocks until the first card has text. The first
 * two tests go through the dialogs, found by the fragment tags in the companion object, with the
 * looper's clock standing in for the round timer. The third test skips the dialogs and calls the
 * view model's handlers in turn order.
 */
package games.tukutuku.app.screens.taboo

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import games.tukutuku.app.R
import games.tukutuku.app.feature.games.CurrentGameStorage
import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.feature.games.taboo.TabooSettings
import games.tukutuku.app.feature.locale.PreferredLanguagePrefsCache
import games.tukutuku.app.feature.sound.VolumeAssistant
import games.tukutuku.app.feature.uicontrols.carddeck.CardDeck
import games.tukutuku.app.feature.uicontrols.progressbar.Bar
import games.tukutuku.app.screens.assertReadsOnCard
import games.tukutuku.app.screens.click
import games.tukutuku.app.screens.dialog
import games.tukutuku.app.screens.dialogText
import games.tukutuku.app.screens.looper
import games.tukutuku.app.screens.ready
import games.tukutuku.app.screens.settle
import games.tukutuku.app.screens.waitUntil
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class TabooGameScreenTest {

    @Before
    fun pauseAnimations() {
        // Animations (the card flips, the countdown) then move only with the looper's clock.
        ShadowChoreographer.setPaused(true)
    }

    /** Stores what the menu and the lobby would: Taboo as the game, Polish, the rounds and seconds. */
    private fun launch(rounds: Int, saved: Bundle? = null): ActivityController<TabooGameScreen> {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // The screen reads these default preferences, so they must be written before the activity
        // is built.
        CurrentGameStorage(prefs).setGame(Game.TABOO)
        PreferredLanguagePrefsCache(prefs).savePreferredLanguage("pl")
        // Taboo settings live in their own "taboo-prefs" file; mode 0 is Context.MODE_PRIVATE.
        TabooSettings(app.getSharedPreferences("taboo-prefs", 0)).apply {
            numberOfRounds = rounds
            // timeIsUp idles exactly these 45 seconds, so the two values must change together.
            secondsPerRound = 45
        }
        // setup() runs create, start and resume; setup(saved) also hands the bundle to onCreate
        // and onRestoreInstanceState, as a restart after process death would.
        val controller = Robolectric.buildActivity(TabooGameScreen::class.java)
            .let { if (saved == null) it.setup() else it.setup(saved) }
        // The cards load on RxJava's threads.
        waitUntil { controller.get().topCard().isNotEmpty() }
        return controller
    }

    private val TabooGameScreen.deck get() = findViewById<CardDeck>(R.id.cardDeck)

    private fun TabooGameScreen.topCard() =
        findViewById<View>(R.id.topCardFront).findViewById<TextView>(R.id.tabuTextView).text.toString()

    /**
     * The pair is (blue, yellow), so "1" to "0" means blue has one point.
     */
    private fun TabooGameScreen.scores() =
        findViewById<TextView>(R.id.blueTeamScore).text.toString() to findViewById<TextView>(R.id.yellowTeamScore).text.toString()

    /** Answers the card shown and waits until the next one is uncovered. */
    private fun TabooGameScreen.answer(button: Int) {
        findViewById<View>(button).performClick()
        // This waits for the deck to report that the flip triggered by the click is running;
        // settle then lets the card be uncovered.
        waitUntil { deck.isFlipAnimationRunning }
        settle()
    }

    /** Runs the countdown out; the bar then refills for the next turn. */
    private fun timeIsUp() {
        // One full turn length, so the bar empties and the turn passes to the other team.
        looper.idleFor(Duration.ofSeconds(45))
        settle()
    }

    @Test
    fun aGameIsPlayedToItsWinner() {
        val game = launch(rounds = 1).get()
        // The prepare dialog opens only for a new game; a restored game skips it (see
        // leavingAndComingBackKeepsTheGame).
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
        // One forbidden word per line, so five lines means five words.
        assertEquals(5, forbidden.text.lines().size)
        assertReadsOnCard(forbidden, game.findViewById<View>(R.id.topCardFront))
        assertTrue(game.findViewById<Bar>(R.id.progressBar).isRunning)

        game.answer(R.id.guessedButton)
        assertEquals("1" to "0", game.scores())
        assertNotEquals(card.content.main.lowercase(), game.topCard().lowercase())
        // Taboo during blue's turn scores for yellow, giving 1 to 1.
        game.answer(R.id.tabooButton)
        assertEquals("1" to "1", game.scores())

        timeIsUp()
        assertEquals("Runda 1 z 1", game.dialogText(TEAM_READY, R.id.title))
        assertEquals("Teraz zgaduje: Żółci", game.dialogText(TEAM_READY))
        game.ready()
        game.answer(R.id.guessedButton)
        timeIsUp()
        // With one round, yellow's extra correct answer makes it 1 to 2, so yellow wins.
        assertEquals("Wygrywa: Żółci!", game.dialogText(WINNER))

        // The positive button starts a new game with zeroed scores and no prepare dialog, so the
        // team-ready dialog comes straight back.
        game.click(WINNER, R.id.positiveButton)
        assertEquals("0" to "0", game.scores())
        assertEquals("Teraz zgaduje: Niebiescy", game.dialogText(TEAM_READY))
        game.ready()
        timeIsUp()
        game.ready()
        timeIsUp()
        // Both turns end with no answers, so 0 to 0 ends in a draw; the negative button then
        // closes the screen.
        assertEquals("Remis!", game.dialogText(WINNER))
        game.click(WINNER, R.id.negativeButton)
        assertTrue(game.isFinishing)
    }

    @Test
    fun leavingAndComingBackKeepsTheGame() {
        val controller = launch(rounds = 2)
        val game = controller.get()
        game.click(PREPARE, R.id.neutralButton)
        game.ready()
        // The taboo gives yellow the point that the restored game must still show as 0 to 1.
        game.answer(R.id.tabooButton)
        val bar = game.findViewById<Bar>(R.id.progressBar)

        // Back pauses the countdown behind the leave dialog; resume lets it go on.
        game.onBackPressed()
        looper.idle()
        assertEquals(game.getString(R.string.resume_button), game.dialogText(LEAVE, R.id.positiveButton))
        assertEquals(game.getString(R.string.leave_button), game.dialogText(LEAVE, R.id.negativeButton))
        val paused = bar.progress
        looper.idleFor(Duration.ofSeconds(2))
        // The progress is unchanged after two seconds, which shows the countdown is paused while
        // the leave dialog is open.
        assertEquals(paused, bar.progress)
        game.click(LEAVE, R.id.positiveButton)
        looper.idleFor(Duration.ofSeconds(2))
        assertTrue(bar.progress < paused)

        // The app goes to the background mid-turn and comes back: the game-resumed dialog, then
        // the countdown goes on from where it stopped.
        controller.pause().stop().saveInstanceState(Bundle())
        val left = bar.progress
        looper.idleFor(Duration.ofSeconds(5))
        controller.restart().resume()
        looper.idle()
        // Five seconds in the background cost no progress, so the countdown stays paused until the
        // resumed dialog is dismissed.
        assertEquals(left, bar.progress)
        game.click(RESUMED, R.id.neutralButton)
        looper.idleFor(Duration.ofSeconds(2))
        assertTrue(bar.progress < left)

        // The screen is recreated from its saved state (the process was gone): teams, scores,
        // round and turn are kept, and the turn goes on after the game-resumed dialog.
        val saved = Bundle()
        // After destroy, launch builds a fresh activity from the bundle; it also writes the same
        // preferences again.
        controller.pause().stop().saveInstanceState(saved).destroy()
        val again = launch(rounds = 2, saved).get()
        // No prepare dialog shows, because the restored game is already under way.
        assertNull(again.supportFragmentManager.findFragmentByTag(PREPARE))
        assertEquals("0" to "1", again.scores())
        assertEquals("Zgaduje: Niebiescy", again.findViewById<TextView>(R.id.hintTextView).text.toString())
        again.click(RESUMED, R.id.neutralButton)
        // Running out blue's restored turn passes to yellow and stays in round 1 of 2.
        timeIsUp()
        assertEquals("Runda 1 z 2", again.dialogText(TEAM_READY, R.id.title))
        assertEquals("Teraz zgaduje: Żółci", again.dialogText(TEAM_READY))

        again.onBackPressed()
        looper.idle()
        again.click(LEAVE, R.id.negativeButton)
        assertTrue(again.isFinishing)
    }

    @Test
    fun roundsTurnsPointsAndTheWinner() {
        // Sounds that really play, and the sound switched off.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val sounds = mutableListOf<MediaPlayer>()
        // Each MediaPlayer that the game creates is recorded, so the test can check that sounds
        // were set up but never play.
        ShadowMediaPlayer.setCreateListener { player, _ -> sounds += player }
        VolumeAssistant(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())).toggle()
        val vm = ViewModelProvider(launch(rounds = 2).get())[TabooViewModel::class.java]
        // The destructuring expects at least two players; the first one starts round 1 (see the
        // first turn check), so it is named blue.
        val (blue, yellow) = vm.playersLiveData.value!!.map(Player::name)
        fun turn() = vm.newTurnEvent.value!!.let { Triple(it.round, it.totalRounds, it.team.name) }
        fun scores() = vm.playersLiveData.value!!.map(Player::score)
        fun winners() = vm.showWinnerEvent.value!!.map(Player::name)

        vm.onPrepareOkClick()
        assertEquals(Triple(1, 2, blue), turn())
        // Correct gives the playing team the point, taboo the other team, whichever plays.
        vm.onGuessed()
        vm.onTaboo()
        // Blue's correct answer scores for blue and its taboo scores for yellow: 1 and 1.
        assertEquals(listOf(1, 1), scores())
        assertTrue(sounds.isNotEmpty() && sounds.none { it.isPlaying })
        vm.onTimeElapsed()
        assertEquals(Triple(1, 2, yellow), turn())
        vm.onTaboo()
        vm.onTaboo()
        // Two taboos during yellow's turn both score for blue: 1 + 2 = 3 to 1.
        assertEquals(listOf(3, 1), scores())
        // The round goes on only after both teams have played it; the game ends after the last.
        vm.onTimeElapsed()
        assertEquals(Triple(2, 2, blue), turn())
        vm.onTimeElapsed()
        assertEquals(Triple(2, 2, yellow), turn())
        vm.onGuessed()
        vm.onTimeElapsed()
        // Yellow's one correct answer in round 2 makes it 3 to 2, so only blue wins.
        assertEquals(listOf(blue), winners())

        vm.onPlayAgainClick(true)
        assertEquals(listOf(0, 0), scores())
        assertEquals(Triple(1, 2, blue), turn())
        // Two rounds times two teams is four turns with no points, so 0 to 0 lists both teams as
        // winners.
        repeat(4) { vm.onTimeElapsed() }
        assertEquals(listOf(blue, yellow), winners())

        vm.onPlayAgainClick(true)
        vm.onTimeElapsed()
        vm.onGuessed()
        repeat(3) { vm.onTimeElapsed() }
        // After blue's empty turn, yellow's correct answer is the only point across the next three
        // turns, so yellow wins 0 to 1.
        assertEquals(listOf(yellow), winners())
    }

    /**
     * These are fragment tags; findFragmentByTag(PREPARE) in the restore test looks them up the
     * same way.
     */
    private companion object {
        const val PREPARE = "PrepareDialogFragment"
        const val TEAM_READY = "TeamReadyDialogFragment"
        const val WINNER = "WinnerDialogFragment"
        const val LEAVE = "LeaveGameDialogFragment"
        const val RESUMED = "GameResumedFragment"
    }
}

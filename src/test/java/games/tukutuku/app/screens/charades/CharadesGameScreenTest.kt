/*
 * Drives the Charades game screen under Robolectric through whole games. The launch helper writes
 * the game, language and round settings into shared preferences the way the menu and lobby would,
 * builds the activity and waits for the first card. Each test then presses buttons and dialogs and
 * moves the paused main looper's clock to run the countdown. State is read back from views, from
 * the score pair and from dialog texts found by fragment tag. The last test calls
 * CharadesViewModel directly to check turns, points and winners without the screen.
 */
package games.tukutuku.app.screens.charades

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import games.tukutuku.app.R
import games.tukutuku.app.feature.games.CurrentGameStorage
import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.feature.games.charades.CharadesSettings
import games.tukutuku.app.feature.locale.PreferredLanguagePrefsCache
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
import org.junit.Assert.assertFalse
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

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class CharadesGameScreenTest {

    @Before
    fun pauseAnimations() {
        // Animations (the card flips, the countdown) then move only with the looper's clock.
        ShadowChoreographer.setPaused(true)
    }

    /** Stores what the menu and the lobby would: Charades as the game, Polish, the rounds and 45 s. */
    private fun launch(rounds: Int, saved: Bundle? = null): ActivityController<CharadesGameScreen> {
        // Every setting is written before the activity is built, because the screen reads the
        // game, language and Charades settings as it is created.
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        CurrentGameStorage(prefs).setGame(Game.CHARADES)
        PreferredLanguagePrefsCache(prefs).savePreferredLanguage("pl")
        // The 45 seconds per round written here is what timeIsUp relies on when it advances the
        // clock by 45 s, so the two values must change together.
        CharadesSettings(app.getSharedPreferences("charades-prefs", 0)).apply {
            numberOfRounds = rounds
            secondsPerRound = 45
        }
        // Without a bundle this is a fresh start; with one, setup(saved) restores the activity as
        // the system would after its process was gone.
        val controller = Robolectric.buildActivity(CharadesGameScreen::class.java)
            .let { if (saved == null) it.setup() else it.setup(saved) }
        // The cards load on RxJava's threads.
        waitUntil { controller.get().card().isNotEmpty() }
        // The controller is returned rather than the activity so tests can drive lifecycle steps
        // such as pause, stop, saveInstanceState and destroy.
        return controller
    }

    /**
     * The deck's isCovered flag shows whether the top card's word is hidden.
     */
    private val CharadesGameScreen.deck get() = findViewById<CardDeck>(R.id.cardDeck)
    /**
     * The bar's isRunning and progress show whether the countdown moves and how much of it is
     * left; the tests compare progress before and after idling to tell a held countdown from a
     * running one.
     */
    private val CharadesGameScreen.bar get() = findViewById<Bar>(R.id.progressBar)

    /**
     * Text on the front of the top card, which is the word being acted.
     */
    private fun CharadesGameScreen.card() =
        findViewById<View>(R.id.topCardFront).findViewById<TextView>(R.id.textView).text.toString()

    /**
     * The category is read from the back of the top card, which carries it separately from the
     * word.
     */
    private fun CharadesGameScreen.category() =
        findViewById<View>(R.id.topCardBack).findViewById<TextView>(R.id.categoryTextView).text.toString()

    private fun CharadesGameScreen.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The pair is (left, right); in these games the left score belongs to the team that plays
     * first, since its guess turns "0" to "0" into "1" to "0".
     */
    private fun CharadesGameScreen.scores() = text(R.id.leftScore) to text(R.id.rightScore)

    /** The start button, then the guessed button: one press of guessedOrStartButton each. */
    private fun CharadesGameScreen.press(button: Int) {
        findViewById<View>(button).performClick()
        // settle runs the work the click posts, so the flip and the score update are visible
        // before the next assertion.
        settle()
    }

    /** Runs the countdown out; the bar then refills for the next turn. */
    private fun timeIsUp() {
        // With animations paused, only this clock advance lets the countdown run out and end the
        // turn.
        looper.idleFor(Duration.ofSeconds(45))
        settle()
    }

    @Test
    fun aGameIsPlayedToItsWinner() {
        // A single round means each team plays one turn and the game then ends with a winner
        // dialog.
        val game = launch(rounds = 1).get()
        assertEquals("Podzielcie się na dwie drużyny: Dziki i Kurczaki.", game.dialogText(PREPARE))
        assertEquals("0" to "0", game.scores())
        // The neutral button closes the prepare dialog, and only then does the team-ready dialog
        // for round 1 appear.
        game.click(PREPARE, R.id.neutralButton)

        assertEquals("Runda 1 z 1", game.dialogText(TEAM_READY, R.id.title))
        assertEquals("Teraz zgaduje: Dziki", game.dialogText(TEAM_READY))
        // Ready uncovers a Polish card of the enabled (starter) pack and starts the countdown.
        game.ready()
        // The card shown is compared with the view model's current entry, so the check does not
        // depend on which card the deck drew.
        val card = ViewModelProvider(game)[CharadesViewModel::class.java].getContentLiveData().value!!.currentEntry!!
        assertEquals("pl", card.language)
        assertFalse(game.deck.isCovered)
        assertEquals(card.content.text.lowercase(), game.card().lowercase())
        val front = game.findViewById<View>(R.id.topCardFront)
        assertReadsOnCard(front.findViewById<TextView>(R.id.textView), front)
        assertEquals(card.content.category.lowercase(), game.category().lowercase())
        assertEquals("Zgadnięte", game.text(START))
        assertTrue(game.findViewById<View>(SKIP).isEnabled)
        assertTrue(game.bar.isRunning)

        // Guessed: a point to the playing team, the card goes and the countdown waits.
        game.press(START)
        assertEquals("1" to "0", game.scores())
        assertTrue(game.deck.isCovered)
        assertEquals("Start", game.text(START))
        // After a guess the bar holds its progress; two more seconds must leave it unchanged.
        val paused = game.bar.progress
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(paused, game.bar.progress)
        // Missed: the point goes to the other team.
        game.press(START)
        assertTrue(game.bar.progress < paused)
        game.press(SKIP)
        assertEquals("1" to "1", game.scores())
        assertTrue(game.deck.isCovered)

        // The start press sets the countdown going again so that timeIsUp can end this team's
        // turn.
        game.press(START)
        timeIsUp()
        assertEquals("Runda 1 z 1", game.dialogText(TEAM_READY, R.id.title))
        assertEquals("Teraz zgaduje: Kurczaki", game.dialogText(TEAM_READY))
        game.ready()
        game.press(START)
        // The second team's guess makes the score "1" to "2", and with no more points before its
        // time runs out it wins the only round.
        assertEquals("1" to "2", game.scores())
        game.press(START)
        timeIsUp()
        assertEquals("Wygrywa: Kurczaki!", game.dialogText(WINNER))

        game.click(WINNER, R.id.positiveButton)
        // Play again resets both scores and hands the first turn back to the first team.
        assertEquals("0" to "0", game.scores())
        assertEquals("Teraz zgaduje: Dziki", game.dialogText(TEAM_READY))
        // Each pass lets one team's whole turn expire without a guess, so after both passes the
        // score is still "0" to "0" and the game ends in a draw.
        repeat(2) {
            game.ready()
            timeIsUp()
        }
        assertEquals("Remis!", game.dialogText(WINNER))
        // The negative button of the winner dialog leaves the game and finishes the activity.
        game.click(WINNER, R.id.negativeButton)
        assertTrue(game.isFinishing)
    }

    @Test
    fun leavingAndComingBackKeepsTheGame() {
        // Two rounds, so the game is still in round 1 when the turn ends later and no winner
        // dialog appears.
        val controller = launch(rounds = 2)
        val game = controller.get()
        game.click(PREPARE, R.id.neutralButton)
        game.ready()
        // A skip gives the point to the other team, which makes the score "0" to "1" that must
        // survive the recreation below.
        game.press(SKIP)
        game.press(START)

        // Back pauses the countdown behind the leave dialog; resume lets it go on.
        game.onBackPressed()
        looper.idle()
        // The positive button is the resume choice and the negative one the leave choice, which
        // the clicks below rely on.
        assertEquals(game.getString(R.string.resume_button), game.dialogText(LEAVE, R.id.positiveButton))
        assertEquals(game.getString(R.string.leave_button), game.dialogText(LEAVE, R.id.negativeButton))
        val paused = game.bar.progress
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(paused, game.bar.progress)
        game.click(LEAVE, R.id.positiveButton)
        // After resuming, two seconds of clock must lower the progress, which proves the countdown
        // runs again.
        looper.idleFor(Duration.ofSeconds(2))
        assertTrue(game.bar.progress < paused)

        // The app goes to the background with a card uncovered and comes back: the game-resumed
        // dialog, then the countdown goes on from where it stopped.
        controller.pause().stop().saveInstanceState(Bundle())
        val left = game.bar.progress
        // Five seconds pass while the activity is stopped; progress must not move during that
        // time.
        looper.idleFor(Duration.ofSeconds(5))
        controller.restart().resume()
        looper.idle()
        // On return the bar still shows the progress it had when the app went to the background.
        assertEquals(left, game.bar.progress)
        game.click(RESUMED, R.id.neutralButton)
        looper.idleFor(Duration.ofSeconds(2))
        assertTrue(game.bar.progress < left)

        // The screen is recreated from its saved state (the process was gone): teams, scores,
        // round and turn are kept, and the turn goes on after the game-resumed dialog.
        val saved = Bundle()
        // Destroying the controller and launching with the saved bundle rebuilds the screen as
        // after process death.
        controller.pause().stop().saveInstanceState(saved).destroy()
        val again = launch(rounds = 2, saved).get()
        // A restored game must not ask the teams to split again, so no prepare dialog may be
        // present.
        assertNull(again.supportFragmentManager.findFragmentByTag(PREPARE))
        assertEquals("0" to "1", again.scores())
        again.click(RESUMED, R.id.neutralButton)
        // The restored turn had its countdown running, so the full 45 s clock advance ends it and
        // passes the turn to the second team.
        timeIsUp()
        assertEquals("Runda 1 z 2", again.dialogText(TEAM_READY, R.id.title))
        assertEquals("Teraz zgaduje: Kurczaki", again.dialogText(TEAM_READY))

        again.onBackPressed()
        looper.idle()
        again.click(LEAVE, R.id.negativeButton)
        assertTrue(again.isFinishing)
    }

    @Test
    fun roundsTurnsPointsAndTheWinner() {
        // The activity is launched only so that a view model tied to it exists; everything after
        // this talks to the view model alone.
        val vm = ViewModelProvider(launch(rounds = 2).get())[CharadesViewModel::class.java]
        // The two players are the teams in play order, and the destructuring requires exactly two
        // of them.
        val (boars, chickens) = vm.getPlayersLiveData().value!!.map(Player::name)
        // Each new-turn event carries the round number, the total rounds and the team to play,
        // packed here into one triple.
        fun turn() = vm.getNewTurnEvent().value!!.let { Triple(it.round, it.totalRounds, it.team.name) }
        fun scores() = vm.getPlayersLiveData().value!!.map(Player::score)
        fun winners() = vm.getShowWinnerEvent().value!!.map(Player::name)

        // Confirming the prepare dialog starts round 1 with the first team.
        vm.onPrepareOkClick()
        assertEquals(Triple(1, 2, boars), turn())
        // A guessed card gives the playing team the point, a missed one the other team, whichever
        // plays.
        vm.onStartCountdown()
        // The first team plays: a guess scores for it and a fail or skip scores for the other
        // team, giving [1, 1].
        vm.onGuessed()
        vm.onStartCountdown()
        vm.onFailOrSkip()
        assertEquals(listOf(1, 1), scores())
        vm.onTimeElapsed()
        assertEquals(Triple(1, 2, chickens), turn())
        vm.onStartCountdown()
        // While the second team plays, each fail or skip gives the first team the point, so two of
        // them turn [1, 1] into [3, 1].
        vm.onFailOrSkip()
        vm.onStartCountdown()
        vm.onFailOrSkip()
        assertEquals(listOf(3, 1), scores())
        // The round goes on only after both teams have played it; the game ends after the last.
        vm.onTimeElapsed()
        assertEquals(Triple(2, 2, boars), turn())
        vm.onTimeElapsed()
        assertEquals(Triple(2, 2, chickens), turn())
        vm.onStartCountdown()
        vm.onGuessed()
        // After the second team's guess the score is [3, 2], so the first team wins when the last
        // turn of the last round ends.
        vm.onTimeElapsed()
        assertEquals(listOf(boars), winners())

        vm.onPlayAgainClick(true)
        assertEquals(listOf(0, 0), scores())
        assertEquals(Triple(1, 2, boars), turn())
        // Four turns expire with no points, leaving [0, 0], and the tie is reported as both teams
        // winning.
        repeat(4) { vm.onTimeElapsed() }
        assertEquals(listOf(boars, chickens), winners())

        vm.onPlayAgainClick(true)
        // The first team's turn ends without points; the second team then guesses once, so [0, 1]
        // gives it the win after the remaining three turns expire.
        vm.onTimeElapsed()
        vm.onStartCountdown()
        vm.onGuessed()
        repeat(3) { vm.onTimeElapsed() }
        assertEquals(listOf(chickens), winners())
    }

    /**
     * START and SKIP are view ids passed to press; the strings are fragment tags under which the
     * shared helpers look up each dialog.
     */
    private companion object {
        const val START = R.id.guessedOrStartButton
        const val SKIP = R.id.skipButton
        const val PREPARE = "PrepareDialogFragment"
        const val TEAM_READY = "TeamReadyDialogFragment"
        const val WINNER = "WinnerDialogFragment"
        const val LEAVE = "LeaveGameDialogFragment"
        const val RESUMED = "GameResumedFragment"
    }
}

package games.tukutuku.app.screens.seconds

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import games.tukutuku.app.R
import games.tukutuku.app.feature.games.CurrentGameStorage
import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.feature.games.seconds.SecondsSettings
import games.tukutuku.app.feature.locale.PreferredLanguagePrefsCache
import games.tukutuku.app.feature.players.tokenColors
import games.tukutuku.app.feature.uicontrols.carddeck.CardDeck
import games.tukutuku.app.feature.uicontrols.playerboard.TukuTukuBoard
import games.tukutuku.app.feature.uicontrols.progressbar.Bar
import games.tukutuku.app.screens.assertReadsOnCard
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class SecondsGameScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    private val settings = SecondsSettings(app.getSharedPreferences("seconds-prefs", Context.MODE_PRIVATE))
    private val sounds = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun setUp() {
        // Frames run only as the looper's clock moves, so a countdown takes its seconds.
        ShadowChoreographer.setPaused(true)
        // Every sound opens as a minute-long clip, so the app's players really play.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> sounds += shadow }
        CurrentGameStorage(PreferenceManager.getDefaultSharedPreferences(app)).setGame(Game.SECONDS)
        settings.setNumberOfPlayers(2)
        settings.setDifficulty(SecondsSettings.Difficulty.CLASSIC)
    }

    // In frame-sized steps, so that each frame of an animation runs at its time; at least one,
    // as work posted behind a pending frame waits for it.
    private fun idleFor(ms: Long) = repeat((ms / 20).toInt().coerceAtLeast(1)) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private fun startGame(): ActivityController<SecondsGameScreen> {
        val controller = Robolectric.buildActivity(SecondsGameScreen::class.java).setup()
        // The cards load on Rx's threads.
        repeat(250) { if (controller.get().card.isEmpty()) { Thread.sleep(20); idleFor(0) } }
        return controller
    }

    private val SecondsGameScreen.card
        get() = findViewById<View>(R.id.topCardFront).findViewById<TextView?>(R.id.textView)?.text?.toString().orEmpty()
    private val SecondsGameScreen.action get() = findViewById<TextView>(R.id.actionButton).text.toString()
    private val SecondsGameScreen.skip get() = findViewById<View>(R.id.skipButton).isEnabled
    private val SecondsGameScreen.turn get() = findViewById<TextView>(R.id.nextQuestionTextView).text.toString()
    private val SecondsGameScreen.bar get() = findViewById<Bar>(R.id.progressBar)
    private val SecondsGameScreen.vm get() = ViewModelProvider(this)[SecondsViewModel::class.java]
    private val SecondsGameScreen.scores get() = vm.playersLiveData.value!!.map { it.score }

    private fun SecondsGameScreen.turnOf(name: String) = getString(R.string.seconds_question_goes_to_formatted, name)

    private val clockPlays get() = sounds.last { it.sourceResId == R.raw.tuku_tuku_clock_sound_without_gong }.isReallyPlaying
    private val gongPlays get() = sounds.last { it.sourceResId == R.raw.tuku_tuku_times_up }.isReallyPlaying

    // Clicks a view, then lets flips and throws finish.
    private fun SecondsGameScreen.click(id: Int, wait: Long = 2000) {
        findViewById<View>(id).performClick()
        idleFor(wait)
    }

    private fun SecondsGameScreen.dialog(tag: String) =
        (supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog

    private fun SecondsGameScreen.answer(tag: String, button: Int, wait: Long = 2000) {
        repeat(50) { if (dialog(tag) == null) idleFor(0) }
        dialog(tag)!!.findViewById<View>(button).performClick()
        idleFor(wait)
    }

    // The x of a player's token on the board, read from what the board draws.
    private fun SecondsGameScreen.tokenX(player: Int): Float {
        val board = findViewById<View>(R.id.playersBoard)
        val canvas = Canvas(Bitmap.createBitmap(board.width, board.height, Bitmap.Config.ARGB_8888))
        board.draw(canvas)
        val drawn = shadowOf(canvas)
        return (0 until drawn.circlePaintHistoryCount).map { drawn.getDrawnCircle(it) }
            .last { it.paint.color == tokenColors[player] }.centerX
    }

    // Uncover, start, done at once, and the answer.
    private fun SecondsGameScreen.playTurn(guessed: Boolean) {
        click(R.id.actionButton)
        click(R.id.actionButton, wait = 0)
        click(R.id.actionButton, wait = 0)
        answer(ASK, if (guessed) R.id.positiveButton else R.id.negativeButton, wait = 0)
    }

    @Test
    fun aRoundIsPlayedToTheWinner() {
        PreferredLanguagePrefsCache(PreferenceManager.getDefaultSharedPreferences(app)).savePreferredLanguage("pl")
        val game = startGame().get()
        val uncover = game.getString(R.string.seconds_uncover_button)
        val start = game.getString(R.string.seconds_start_button)
        assertEquals("pl", game.vm.contentLiveData.value!!.currentEntry!!.language)
        assertEquals(game.vm.contentLiveData.value!!.currentEntry!!.content.text, game.card)
        assertEquals(game.turnOf("Gracz 1"), game.turn)
        assertEquals(uncover, game.action)
        assertFalse(game.skip)

        game.click(R.id.actionButton)
        assertEquals(start, game.action)
        assertTrue(game.skip)
        game.click(R.id.actionButton)
        assertEquals(game.getString(R.string.seconds_done_button), game.action)
        assertTrue(game.bar.isRunning)
        assertTrue(clockPlays)
        assertTrue(game.bar.progress in 0.5f..0.7f)
        val startX = game.tokenX(0)

        // Done asks whether the player guessed; yes scores and moves the token, then the next
        // player gets a covered card.
        game.click(R.id.actionButton)
        assertFalse(clockPlays)
        game.answer(ASK, R.id.positiveButton, wait = 0)
        // The same scores given again while the token moves move it no further than one cell.
        val board = game.findViewById<TukuTukuBoard>(R.id.playersBoard)
        board.updatePlayer(game.vm.playersLiveData.value!!)
        idleFor(2000)
        assertEquals(listOf(2, 1), game.scores)
        assertEquals(startX + board.width * 7 / 64f, game.tokenX(0), 1f)
        assertEquals(game.turnOf("Gracz 2"), game.turn)
        assertEquals(uncover, game.action)

        // The countdown running out sounds the gong and asks too; no scores nothing.
        game.click(R.id.actionButton)
        game.click(R.id.actionButton)
        idleFor(3500)
        assertTrue(gongPlays)
        game.answer(ASK, R.id.negativeButton)
        assertEquals(listOf(2, 1), game.scores)
        assertEquals(game.turnOf("Gracz 1"), game.turn)

        // The first player to the winning score ends the round.
        repeat(6) {
            game.playTurn(guessed = true)
            game.playTurn(guessed = false)
            assertNull(game.dialog(WINNER))
        }
        game.playTurn(guessed = true)
        assertEquals(listOf(9, 1), game.scores)
        assertTrue(game.dialog(WINNER)!!.findViewById<TextView>(R.id.message).text.contains("Gracz 1"))

        // Play again starts over: scores, tokens and turn.
        game.answer(WINNER, R.id.positiveButton)
        assertEquals(listOf(1, 1), game.scores)
        assertEquals(startX, game.tokenX(0))
        assertEquals(game.turnOf("Gracz 1"), game.turn)
        assertEquals(uncover, game.action)

        // A second round, everyone guessing: the first player wins it, and leave closes the game.
        repeat(15) { assertNull(game.dialog(WINNER)); game.playTurn(guessed = true) }
        assertEquals(listOf(9, 8), game.scores)
        game.answer(WINNER, R.id.negativeButton)
        assertTrue(game.isFinishing)
    }

    @Test
    fun backLeavingTheAppAndRotationKeepTheGame() {
        settings.setDifficulty(SecondsSettings.Difficulty.KIDS)
        val controller = startGame()
        var game = controller.get()

        // Back on a covered card: resume only closes the dialog.
        game.onBackPressed()
        game.answer(LEAVE, R.id.positiveButton)
        assertNull(game.dialog(LEAVE))

        // Back mid-countdown holds the bar and the clock until resume.
        game.click(R.id.actionButton)
        game.click(R.id.actionButton)
        game.onBackPressed()
        idleFor(1000)
        val held = game.bar.progress
        assertFalse(clockPlays)
        idleFor(1000)
        assertEquals(held, game.bar.progress, 0f)
        game.answer(LEAVE, R.id.positiveButton)
        assertTrue(clockPlays)
        assertTrue(game.bar.progress < held)
        game.click(R.id.actionButton)
        game.answer(ASK, R.id.positiveButton)

        // Leaving the app mid-countdown holds it, past its length, until the player comes back.
        game.click(R.id.actionButton)
        game.click(R.id.actionButton)
        controller.pause().stop().saveInstanceState(Bundle())
        val away = game.bar.progress
        assertTrue(away in 0.01f..0.99f)
        assertFalse(clockPlays)
        idleFor(12_000)
        assertEquals(away, game.bar.progress, 0f)
        assertNull(game.dialog(ASK))
        controller.restart().resume()
        idleFor(9_000)
        assertNotNull(game.dialog(RESUMED))

        // Rotated then, the screen keeps players, scores, turn and state. Robolectric attaches the
        // new window on a frame of its own.
        ShadowChoreographer.setPaused(false)
        game = controller.recreate().get()
        ShadowChoreographer.setPaused(true)
        idleFor(0)
        assertEquals(listOf(2, 1), game.scores)
        assertEquals(game.turnOf("Player 2"), game.turn)
        assertEquals(game.getString(R.string.seconds_done_button), game.action)
        assertEquals(away, game.bar.progress, 0f)

        // OK goes on with the countdown from where it stopped.
        game.answer(RESUMED, R.id.neutralButton)
        assertTrue(clockPlays)
        assertTrue(game.bar.progress in 0.01f..away - 0.01f)
        idleFor(9_000)
        game.answer(ASK, R.id.negativeButton)
        assertEquals(listOf(2, 1), game.scores)
        assertEquals(game.turnOf("Player 1"), game.turn)

        // Leave closes the game.
        game.onBackPressed()
        game.answer(LEAVE, R.id.negativeButton)
        assertTrue(game.isFinishing)
    }

    // A phone-sized screen (on Robolectric's default one the board leaves the card a few pixels),
    // drawn by native graphics for the card's colours.
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun turnsPassInOrderWhileRepeatAndSkipKeepThem() {
        settings.setNumberOfPlayers(3)
        val game = startGame().get()
        val start = game.getString(R.string.seconds_start_button)
        val order = mutableListOf(game.turn)
        repeat(3) { game.playTurn(guessed = false); order += game.turn }
        assertEquals(listOf(1, 2, 3, 1).map { game.turnOf("Player $it") }, order)

        // Skip does nothing to a covered card; an uncovered one goes and the next is uncovered for
        // the same player.
        val first = game.card
        game.click(R.id.skipButton)
        val deck = game.findViewById<CardDeck>(R.id.cardDeck)
        Thread.sleep(200)
        idleFor(2000)
        assertTrue(deck.isCovered)
        assertEquals(first, game.card)
        assertEquals(game.getString(R.string.seconds_uncover_button), game.action)
        game.click(R.id.actionButton)
        game.click(R.id.skipButton)
        // The next card is uncovered after a short timer on Rx's threads.
        repeat(100) { if (deck.isCovered) { Thread.sleep(20); idleFor(100) } }
        assertFalse(deck.isCovered)
        assertNotEquals(first, game.card)
        val front = game.findViewById<View>(R.id.topCardFront)
        assertReadsOnCard(front.findViewById<TextView>(R.id.textView), front)
        assertEquals(start, game.action)
        assertTrue(game.skip)
        game.click(R.id.actionButton, wait = 0)
        assertFalse(game.skip)

        // Repeat keeps the player, the card and the scores, and the turn can start again.
        val card = game.card
        game.click(R.id.actionButton)
        game.answer(ASK, R.id.neutralButton)
        assertEquals(start, game.action)
        assertTrue(game.skip)
        assertEquals(card, game.card)
        assertEquals(game.turnOf("Player 1"), game.turn)
        assertEquals(listOf(1, 1, 1), game.scores)
        game.click(R.id.actionButton, wait = 0)
        game.click(R.id.actionButton, wait = 0)
        game.answer(ASK, R.id.positiveButton)
        assertEquals(listOf(2, 1, 1), game.scores)
        assertEquals(game.turnOf("Player 2"), game.turn)
        assertFalse(game.skip)
    }

    private companion object {
        const val ASK = "AskResultDialogFragment"
        const val WINNER = "WinnerDialogFragment"
        const val LEAVE = "LeaveGameDialogFragment"
        const val RESUMED = "GameResumedDialogFragment"
    }
}

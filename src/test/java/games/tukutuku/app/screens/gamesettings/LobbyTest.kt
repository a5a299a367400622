/*
 * Opens the game-settings activity (the lobby) for each game under Robolectric and checks what it
 * shows and stores. Before each test, RxJava's io and computation schedulers are made to run work
 * inline, so loading finishes on the calling thread, and idle() then runs what the activity posts
 * to the main looper. openLobby stores the chosen game as the menu would and builds a new
 * activity; because preferences persist within a test, a second openLobby shows what the first
 * stored. The helpers read titles, slider labels, pack rows and dialog texts from views. The
 * purchase test also calls the billing listener with a paid result and checks the screen and the
 * stored packs.
 */
package games.tukutuku.app.screens.gamesettings

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.gson.Gson
import games.tukutuku.app.R
import games.tukutuku.app.feature.colorpalette.ColorPalette
import games.tukutuku.app.feature.games.CurrentGameStorage
import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.feature.games.charades.CharadesSettings
import games.tukutuku.app.feature.games.seconds.SecondsSettings
import games.tukutuku.app.feature.games.taboo.TabooSettings
import games.tukutuku.app.feature.locale.LocaleRepository
import games.tukutuku.app.feature.locale.PreferredLanguagePrefsCache
import games.tukutuku.app.feature.packs.PackEntity
import games.tukutuku.app.feature.packs.PackPrefsCache
import games.tukutuku.app.feature.uicontrols.slider.Slider
import games.tukutuku.app.screens.charades.CharadesGameScreen
import games.tukutuku.app.screens.playerlist.PlayerListActivity
import games.tukutuku.app.screens.rules.RulesActivity
import games.tukutuku.app.screens.taboo.TabooGameScreen
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The lobby of each game, on a phone-sized screen (the pack grid needs the room). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LobbyTest {

    @Before
    fun runRxWorkInline() {
        // The trampoline scheduler runs each task on the thread that submits it, so pack and
        // settings loads finish before setup returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun titlesAndSlidersShowTheGameAndAMovedSliderIsKeptForTheGameAndTheNextLobby() {
        // Each case pairs a game with its expected title texts, its slider labels before and after
        // one step down, and a reader that returns the values the game's settings class stored.
        class Case(val game: Game, val titles: List<String>, val before: List<String>, val after: List<String>, val stored: () -> List<Any>)
        val cases = listOf(
            Case(
                Game.SECONDS, listOf("Seconds", "Three answers, a few seconds, no time to think."),
                listOf("Classic: 5 seconds per turn", "4 players"),
                listOf("Easy: 7 seconds per turn", "3 players"),
            ) { SecondsSettings(prefs("seconds-prefs")).run { listOf(getDifficulty(), getNumberOfPlayers()) } },
            Case(
                Game.TABOO, listOf("Forbidden Words", "Explain the word without the words you may not say."),
                listOf("Hard – 5 forbidden words", "Turns per round: 10", "60 seconds per turn"),
                listOf("Medium – 4 forbidden words", "Turns per round: 5", "45 seconds per turn"),
            ) { TabooSettings(prefs("taboo-prefs")).run { listOf(difficulty, numberOfRounds, secondsPerRound) } },
            Case(
                Game.CHARADES, listOf("Charades", "Show the word, your team guesses it."),
                listOf("Turns per round: 10", "60 seconds per turn"),
                listOf("Turns per round: 5", "45 seconds per turn"),
            ) { CharadesSettings(prefs("charades-prefs")).run { listOf(numberOfRounds, secondsPerRound) } },
        )
        // One pass per game; each pass builds a new lobby activity, so a game's slider changes
        // cannot show up in another game's lobby.
        for (case in cases) {
            val lobby = openLobby(case.game)
            assertEquals(case.titles, listOf(lobby.text(R.id.titleTextView), lobby.text(R.id.subtitleTextView)))
            assertEquals(case.before, lobby.sliderTexts())
            // The user moves each slider one step down.
            lobby.rows(R.id.settingsList).forEach {
                // A left d-pad key press on each slider moves it one step down without any touch
                // events; for Seconds this turns "Classic" into "Easy" and 4 players into 3.
                it.findViewById<Slider>(R.id.slider).onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
            }
            assertEquals(case.after, lobby.sliderTexts())
            // A newly opened lobby must show the moved values, which proves the change was written
            // to storage and not only to the views.
            assertEquals(case.after, openLobby(case.game).sliderTexts())
        }
        // The stored values are checked after all three games, so each game's settings must stay
        // intact while the other lobbies are opened.
        assertEquals(
            listOf(
                listOf(SecondsSettings.Difficulty.EASY, 3),
                listOf(TabooSettings.Difficulty.MEDIUM, 5, 45),
                listOf(5, 45),
            ),
            cases.map { it.stored() },
        )
    }

    @Test
    fun packListHoldsTheStarterPackAndTheStorePacksAndATapOnAnOwnedPackSurvivesARestart() {
        val lobby = openLobby(Game.SECONDS)
        assertEquals(
            listOf(
                "Starter pack, 200 cards, on",
                "Expansion pack, 900 cards, for sale",
                "Challenging pack, 400 cards, for sale",
                "Movies, 200 cards, for sale",
                "Games, 200 cards, for sale",
            ),
            lobby.packs(),
        )
        // Only the starter pack is owned and on at first, which gives 200 cards in 1 pack.
        assertEquals("200 cards in 1 pack selected", lobby.text(R.id.packSummaryTextView))

        // Tapping an owned pack's row flips its checkbox; the summary then counts 0 cards in 0
        // packs.
        lobby.packRows()[0].performClick()
        idle()
        assertEquals("Starter pack, 200 cards, off", lobby.packs()[0])
        assertEquals("0 cards in 0 packs selected", lobby.text(R.id.packSummaryTextView))

        // A new lobby reads the pack state back from storage, so the tap must have been saved.
        val restarted = openLobby(Game.SECONDS)
        assertEquals("Starter pack, 200 cards, off", restarted.packs()[0])
        assertEquals("0 cards in 0 packs selected", restarted.text(R.id.packSummaryTextView))
    }

    @Test
    fun playWithNoPackEnabledShowsTheNoCardsDialogAndOtherwiseOpensTheGame() {
        // Each game maps to the activity its play button must start; for Seconds that is the
        // player list, not the game screen.
        val firstScreens = mapOf(
            Game.SECONDS to PlayerListActivity::class.java,
            Game.TABOO to TabooGameScreen::class.java,
            Game.CHARADES to CharadesGameScreen::class.java,
        )
        for ((game, firstScreen) in firstScreens) {
            val lobby = openLobby(game)
            // Switching the starter pack off leaves no pack enabled, which is the case that must
            // block play.
            lobby.packRows()[0].performClick()
            lobby.findViewById<View>(R.id.playButton).performClick()
            idle()
            val noCards = lobby.dialog("NoCardsDialog")
            assertEquals("No cards selected", noCards.text(R.id.title))
            // No activity may be started while the no-cards dialog is shown.
            assertNull(shadowOf(lobby).nextStartedActivity)
            noCards.requireDialog().findViewById<View>(R.id.positiveButton).performClick()
            idle()
            assertNull(lobby.supportFragmentManager.findFragmentByTag("NoCardsDialog"))

            // The starter pack is switched back on before the next play; because preferences
            // persist, this also gives the next game in the loop its starting state.
            lobby.packRows()[0].performClick()
            lobby.findViewById<View>(R.id.playButton).performClick()
            idle()
            // nextStartedActivity returns the intent the lobby started, and its component must
            // name the game's first screen.
            assertEquals(firstScreen.name, shadowOf(lobby).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun infoOpensTheRulesOfTheGameInItsPaletteAndBackClosesThem() {
        val rulesStart = mapOf(Game.SECONDS to "Players take turns.", Game.TABOO to "Split into two teams. One player describes", Game.CHARADES to "Split into two teams. One player acts out")
        for ((game, start) in rulesStart) {
            val lobby = openLobby(game)
            lobby.findViewById<View>(R.id.infoButton).performClick()
            idle()
            val opened = shadowOf(lobby).nextStartedActivity
            assertEquals(RulesActivity::class.java.name, opened.component?.className)
            // The rules screen is built from the very intent the lobby started, so any extras that
            // pick the game reach it.
            val rules = Robolectric.buildActivity(RulesActivity::class.java, opened).setup().get()
            idle()
            assertEquals(lobby.text(R.id.titleTextView), rules.text(R.id.titleTextView))
            assertEquals(lobby.text(R.id.subtitleTextView), rules.text(R.id.subtitleTextView))
            assertTrue(rules.text(R.id.rulesTextView).startsWith(start))
            // The rules background must be a plain colour equal to the game's light palette
            // colour; the cast fails if a different kind of drawable is set.
            assertEquals(ColorPalette[game].gameLight, (rules.findViewById<View>(R.id.root).background as ColorDrawable).color)
            rules.findViewById<View>(R.id.backButton).performClick()
            idle()
            assertTrue(rules.isFinishing)
        }
    }

    @Test
    fun aStorePackOffersItsFeaturedCardAndBuyEndsCancelledUnlessTheStoreReportsItPaid() {
        // The preferred language is saved before each lobby opens, so the Polish and the English
        // offer come from separate activities.
        val offers = listOf("pl", "en").map { language ->
            LocaleRepository(PreferredLanguagePrefsCache(prefs())).savePreferredLanguage(language)
            val lobby = openLobby(Game.SECONDS)
            // Row 1 is the expansion pack, which is for sale, so a tap opens the purchase details
            // rather than toggling it.
            lobby.packRows()[1].performClick()
            idle()
            val offer = lobby.dialog("PurchaseDetailsDialog")
            // All texts on the offer's featured card are joined into one string, so the test need
            // not know the card's layout.
            val card = offer.requireDialog().findViewById<View>(R.id.cardDeck).texts()
            Triple(lobby, offer, listOf(offer.text(R.id.title), offer.text(R.id.message), card))
        }
        // Each offer yields title, message and card text; the first two are compared per language,
        // and the card text must differ between the languages.
        val (polish, english) = offers.map { it.third }
        assertEquals(listOf("Rozszerzenie", "Nowe karty: 900, cena: PLN 9.99"), polish.take(2))
        assertEquals(listOf("Expansion pack", "900 new cards for PLN 9.99"), english.take(2))
        assertTrue(english[2].isNotBlank())
        assertNotEquals(polish[2], english[2])

        // The last offer is the English one, and its lobby stays open for the purchase steps.
        val (lobby, offer) = offers.last()
        offer.requireDialog().findViewById<View>(R.id.buyButton).performClick()
        idle()
        assertEquals("The purchase was cancelled.", ShadowToast.getTextOfLatestToast())
        // A cancelled purchase leaves the pack for sale.
        assertEquals("Expansion pack, 900 cards, for sale", lobby.packs()[1])

        // A paid answer, which only a test gives: the billing client's listener hears of the purchase.
        val (service, sku) = ViewModelProvider(lobby)[SettingsViewModel::class.java].beginPurchaseEvent.value!!
        (service as PurchasesUpdatedListener).onPurchasesUpdated(
            BillingResult(BillingClient.BillingResponseCode.OK),
            listOf(Purchase(listOf(sku), Purchase.PurchaseState.PURCHASED)),
        )
        idle()
        assertEquals("Thank you!", lobby.dialog("PurchaseThankYouDialog").text(R.id.title))
        assertEquals("Expansion pack, 900 cards, on", lobby.packs()[1])
        // The bought pack is enabled at once, so its 900 cards are added to the starter pack's
        // 200, which gives 1100 in 2 packs.
        assertEquals("1100 cards in 2 packs selected", lobby.text(R.id.packSummaryTextView))
        // Storage must hold the pack as both purchased and enabled, not only the screen.
        assertTrue(PackPrefsCache(Gson(), prefs()).getPacksNow().contains(PackEntity(sku, isPurchased = true, isEnabled = true)))
    }

    @Test
    fun aReviewRequestWithoutThePlayStoreLeavesNothingToLaunch() {
        val lobby = openLobby(Game.TABOO)
        // Without the Play Store the review flow cannot get review info, so the live data must
        // stay null and the lobby must keep running.
        lobby.reviewAssistant.requestReviewFlow()
        idle()
        assertNull(lobby.reviewAssistant.reviewInfoLiveData.value)
        assertFalse(lobby.isFinishing)
    }

    /**
     * Half a second of main-looper time runs the work the activity posts and any short delays
     * within that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun prefs(name: String? = null) = RuntimeEnvironment.getApplication().let {
        // With no name the app's default preferences are used, where the current game and language
        // live; with a name, that private preferences file is used, as each game's settings class
        // expects.
        if (name == null) PreferenceManager.getDefaultSharedPreferences(it) else it.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /** Stores the game as the menu does and opens its lobby. */
    private fun openLobby(game: Game): SettingsActivity {
        CurrentGameStorage(prefs()).setGame(game)
        // Idling once after setup lets the lists bind before anything reads them.
        return Robolectric.buildActivity(SettingsActivity::class.java).setup().get().also { idle() }
    }

    /**
     * The cast fails with an exception if no fragment has this tag, so callers use it only where
     * the dialog must exist.
     */
    private fun AppCompatActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment

    private fun DialogFragment.text(id: Int) = requireDialog().findViewById<TextView>(id).text.toString()

    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Every text shown inside this view. */
    private fun View.texts(): String = when (this) {
        is TextView -> text.toString()
        is ViewGroup -> (0 until childCount).map { getChildAt(it).texts() }.filter { it.isNotBlank() }.joinToString(" ")
        else -> ""
    }

    /**
     * Only children the RecyclerView has laid out are returned, so rows off screen are missing;
     * the screen size set on the class keeps every row laid out.
     */
    private fun AppCompatActivity.rows(id: Int): List<View> {
        val list = findViewById<RecyclerView>(id)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun AppCompatActivity.sliderTexts() = rows(R.id.settingsList).map { it.text(R.id.textView) }

    private fun AppCompatActivity.packRows() = rows(R.id.packList)

    /** Title, card count and state of each pack: on or off when owned, else for sale. */
    private fun AppCompatActivity.packs() = packRows().map { row ->
        val box = row.findViewById<CheckBox>(R.id.enabledCheckBox)
        // A hidden checkbox marks a pack that is not owned, so the state is "for sale"; an owned
        // pack is "on" or "off" by its check mark, as in "Starter pack, 200 cards, on".
        val state = if (box.visibility != View.VISIBLE) "for sale" else if (box.isChecked) "on" else "off"
        "${row.text(R.id.titleTextView)}, ${row.text(R.id.subtitleTextView)}, $state"
    }
}

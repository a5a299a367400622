/*
 * Drives the launched menu activity through Robolectric and checks its buttons and game list end
 * to end: the sound toggle, the language switch, the feedback mail intent and choosing a game.
 * Each test starts the app with startApp, acts on views, then reads the result back from
 * preferences, from drawable resource ids, or from the activity the shadow records as started
 * next. setUp swaps in a TestScheduler for the computation scheduler and tearDown restores it, so
 * debounced buttons fire only when a test steps virtual time. The main looper is idled after each
 * action so that posted UI work lands before the assertions.
 */
package games.tukutuku.app

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import games.tukutuku.app.feature.games.CurrentGameStorage
import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.feature.locale.LocaleRepository
import games.tukutuku.app.feature.locale.PreferredLanguagePrefsCache
import games.tukutuku.app.feature.sound.VolumeAssistant
import games.tukutuku.app.screens.gamesettings.SettingsActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.time.Duration
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** The menu's click debounce runs on the computation scheduler: its time is stepped here. */
    private val rxTime = TestScheduler()

    @Before
    fun setUp() {
        // Every request for the computation scheduler gets this same TestScheduler, so nothing
        // debounced fires until rxTime is advanced.
        RxJavaPlugins.setComputationSchedulerHandler { rxTime }
    }

    @After
    fun tearDown() {
        // Passing null puts RxJava's default handler back, so the TestScheduler does not carry
        // over into other tests in the process.
        RxJavaPlugins.setComputationSchedulerHandler(null)
    }

    /**
     * A getter, so the preferences are fetched again on each use from the current test's
     * application.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A click on a debounced button, once the debounce has passed. */
    private fun MainActivity.debouncedClick(id: Int) {
        findViewById<View>(id).performClick()
        // Stepping virtual time 400 ms lets the debounced click through, and idle then runs the
        // main-thread work the click posts.
        rxTime.advanceTimeBy(400, TimeUnit.MILLISECONDS)
        idle()
    }

    /**
     * Gives the resource id the ImageView's drawable was made from, so icons are compared as
     * R.drawable ids rather than as images.
     */
    private fun MainActivity.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    private fun MainActivity.clickGame(position: Int) {
        // Rows are found by child index, which equals list position only while every row is laid
        // out.
        findViewById<RecyclerView>(R.id.gameList).getChildAt(position).performClick()
        idle()
    }

    @Test
    fun soundButtonTogglesTheStoredSettingItsIconAndTheTapSound() {
        // Every media file reports a length of 1000 ms, so the tap sound can play and its position
        // can move under the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val main = startApp().get()
        assertEquals(R.drawable.ic_volume_on, main.icon(R.id.soundButton))
        main.findViewById<View>(R.id.soundButton).performClick()
        idle()
        // A fresh VolumeAssistant over the same preferences shows that the setting was stored, not
        // only held by the activity.
        assertFalse(VolumeAssistant(prefs).soundEnabled)
        assertEquals(R.drawable.ic_volume_off, main.icon(R.id.soundButton))

        // After a restart the sound is still off; the button's own tap comes before its toggle.
        val restarted = startApp().get()
        assertEquals(R.drawable.ic_volume_off, restarted.icon(R.id.soundButton))
        restarted.findViewById<View>(R.id.soundButton).performClick()
        // After 100 ms a tap sound that started would have moved on; position 0 means this tap was
        // silent, because the sound was still off when the tap played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(0, restarted.tapAudio!!.getCurrentPosition())
        assertEquals(R.drawable.ic_volume_on, restarted.icon(R.id.soundButton))
        restarted.findViewById<View>(R.id.soundButton).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // This time the sound is on when the tap plays, so the position has moved past 0.
        assertTrue(restarted.tapAudio!!.getCurrentPosition() > 0)
    }

    @Test
    fun languageButtonSwitchesToPolishForTheMenuAndLaterScreensAndBack() {
        val main = startApp().get()
        val english = main.menuTexts()
        assertEquals(R.drawable.ic_us_flag, main.icon(R.id.languageButton))
        main.debouncedClick(R.id.languageButton)

        // A context set to Polish resolves the expected strings without depending on the
        // activity's own locale.
        val polish = main.createConfigurationContext(Configuration().apply { setLocale(Locale("pl")) })
        val polishTexts = listOf(
            R.string.seconds_game_name to R.string.seconds_game_short_description,
            R.string.taboo_game_name to R.string.taboo_game_short_description,
            R.string.charades_game_name to R.string.charades_game_short_description,
        ).map { (name, description) -> polish.getString(name) to polish.getString(description) }
        // Keeps the test from passing vacuously: if the Polish strings equalled the English ones,
        // the switch could not be seen.
        assertNotEquals(english, polishTexts)
        // Switching the language recreates the activity, so the resumed MainActivity is looked up
        // again; single fails if none or more than one is resumed.
        val recreated = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<MainActivity>().single()
        assertNotSame(main, recreated)
        assertEquals(polishTexts, recreated.menuTexts())
        assertEquals(R.drawable.ic_pl_flag, recreated.icon(R.id.languageButton))
        // The choice is stored as the language code in the default preferences.
        assertEquals("pl", LocaleRepository(PreferredLanguagePrefsCache(prefs)).getPreferredLanguage())

        // The choice outlives a restart and reaches the next screen.
        val restarted = startApp().get()
        assertEquals(polishTexts, restarted.menuTexts())
        assertEquals(R.drawable.ic_pl_flag, restarted.icon(R.id.languageButton))
        restarted.clickGame(0)
        // Robolectric does not run the started intent, so the lobby is built from it by hand.
        val lobby = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(restarted).nextStartedActivity).setup().get()
        assertEquals(polish.getString(R.string.seconds_single_line_description),
            lobby.findViewById<TextView>(R.id.subtitleTextView).text.toString())

        // With two languages, the one after Polish wraps back to English.
        restarted.debouncedClick(R.id.languageButton)
        assertEquals("en", LocaleRepository(PreferredLanguagePrefsCache(prefs)).getPreferredLanguage())
    }

    @Test
    fun feedbackStartsTheMailIntentOnlyWhenAnAppHandlesIt() {
        val main = startApp().get()
        main.debouncedClick(R.id.emailButton)
        // No installed activity can take the mail intent, so the click starts nothing.
        assertNull(shadowOf(main).nextStartedActivity)

        val mailApp = ComponentName("mail.example", "mail.example.Compose")
        // Registers an activity that accepts ACTION_SENDTO with the mailto scheme, so the package
        // manager now resolves the feedback intent.
        shadowOf(main.packageManager).addActivityIfNotPresent(mailApp)
        shadowOf(main.packageManager).addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SENDTO).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("mailto")
        })
        main.debouncedClick(R.id.emailButton)
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mailto URI stays bare; the recipient travels in EXTRA_EMAIL instead.
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf("support@studio.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(main.getString(R.string.feedback_mail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun choosingAGameStoresItAndOpensItsLobbyAndComingBackClearsIt() {
        val menu = startApp()
        val main = menu.get()
        val storage = CurrentGameStorage(prefs)
        // List positions 0, 1 and 2 are expected to open SECONDS, TABOO and CHARADES, in that
        // order.
        listOf(
            Game.SECONDS to R.string.seconds_game_name,
            Game.TABOO to R.string.taboo_game_name,
            Game.CHARADES to R.string.charades_game_name,
        ).forEachIndexed { position, (game, name) ->
            main.clickGame(position)
            // The chosen game is already stored by the time the lobby's intent is checked.
            assertEquals(game, storage.getGame())
            val opened = shadowOf(main).nextStartedActivity
            assertEquals(SettingsActivity::class.java.name, opened.component?.className)
            val lobby = Robolectric.buildActivity(SettingsActivity::class.java, opened).setup().get()
            assertEquals(main.getString(name), lobby.findViewById<TextView>(R.id.titleTextView).text.toString())

            // Coming back to the menu through pause, stop, restart and resume clears the stored
            // game, so each iteration starts with no game chosen.
            menu.pause().stop().restart().resume()
            idle()
            assertNull(storage.getGame())
        }
    }
}

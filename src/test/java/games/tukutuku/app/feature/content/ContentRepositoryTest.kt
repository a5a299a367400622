/*
 * Loads each game's starter card content through the real asset reader, mapper and pack use cases,
 * once per language, and checks that every card carries the chosen language. The repository is
 * wired over the app's default preferences, so saving a language through languageCache changes
 * what the next load returns. Loads finish on other threads and deliver on the main thread, so
 * awaitCards polls the looper until the callback has fired.
 */
package games.tukutuku.app.feature.content

import android.os.Looper
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import games.tukutuku.app.feature.content.mapper.ContentMapper
import games.tukutuku.app.feature.content.reader.AndroidAssetReader
import games.tukutuku.app.feature.content.theeyesoftruth.MagicDoors
import games.tukutuku.app.feature.games.charades.content.LoadCharadesContentUseCase
import games.tukutuku.app.feature.games.seconds.content.LoadSecondsContentUseCase
import games.tukutuku.app.feature.games.taboo.content.LoadTabooContentUseCase
import games.tukutuku.app.feature.locale.GetDeviceLocaleUseCase
import games.tukutuku.app.feature.locale.PreferredLanguagePrefsCache
import games.tukutuku.app.feature.packs.GetEnabledPacksUseCase
import games.tukutuku.app.feature.packs.PackPrefsCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ContentRepositoryTest {

    // Wired as the app's modules wire them, over the app's default preferences.
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val languageCache = PreferredLanguagePrefsCache(prefs)
    private val repository = ContentRepository(
        AndroidAssetReader(app), MagicDoors(), ContentMapper(Gson()),
        GetEnabledPacksUseCase(PackPrefsCache(Gson(), prefs), languageCache, GetDeviceLocaleUseCase()),
    )

    /** Waits for a load's main-thread delivery, the Rx work running on real threads. */
    private fun <T> awaitCards(load: ((List<T>) -> Unit) -> Unit): List<T> {
        // Set by the callback; null means nothing has been delivered yet.
        var cards: List<T>? = null
        load { cards = it }
        // Up to 500 tries spaced 20 ms apart, about 10 seconds, before the load counts as failed.
        repeat(500) {
            // Runs the main-thread callback once the background work has posted it.
            shadowOf(Looper.getMainLooper()).idle()
            cards?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no cards loaded")
    }

    @Test
    fun eachStarterPackLoadsIntoCardsOfTheChosenLanguage() {
        // Keeps each language's texts so the two languages can be compared after both loads.
        val texts = listOf("en", "pl").associateWith { language ->
            languageCache.savePreferredLanguage(language)
            val seconds = awaitCards(LoadSecondsContentUseCase(repository, languageCache, GetDeviceLocaleUseCase())::load)
            val taboo = awaitCards(LoadTabooContentUseCase(repository, languageCache, GetDeviceLocaleUseCase())::load)
            val charades = awaitCards(LoadCharadesContentUseCase(repository, languageCache, GetDeviceLocaleUseCase())::load)
            val languages = seconds.map { it.language } + taboo.map { it.language } + charades.map { it.language }
            assertTrue(seconds.isNotEmpty() && taboo.isNotEmpty() && charades.isNotEmpty())
            // Every card of all three games must be in the saved language.
            assertEquals(setOf(language), languages.toSet())
            // Seconds and charades cards give their text as content.text, while taboo cards give
            // theirs as content.main.
            listOf(seconds.map { it.content.text }, taboo.map { it.content.main }, charades.map { it.content.text })
        }
        // Pairs each game's English texts with its Polish texts; equal lists would mean the
        // language made no difference.
        texts.getValue("en").zip(texts.getValue("pl")).forEach { (en, pl) -> assertNotEquals(en, pl) }
    }

    /**
     * With the device set to German and nothing saved, taboo cards fall back to English, the first
     * supported language.
     */
    @Test
    @Config(qualifiers = "de")
    fun withNothingSavedAnUnsupportedDeviceLanguageGivesTheAppsFirstLanguage() {
        val cards = awaitCards(LoadTabooContentUseCase(repository, languageCache, GetDeviceLocaleUseCase())::load)
        assertTrue(cards.isNotEmpty())
        assertEquals(setOf("en"), cards.map { it.language }.toSet())
    }
}

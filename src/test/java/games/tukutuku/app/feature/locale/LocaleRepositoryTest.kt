/*
 * Checks how LocaleRepository chooses among its supported languages over an in-memory cache:
 * cycling to the next language, falling back to the device language, falling back for an
 * unsupported code, and refusing to save an unlisted one.
 */
package games.tukutuku.app.feature.locale

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LocaleRepositoryTest {

    /**
     * Keeps the saved code in a field, so a test can seed it and see what the repository writes.
     */
    private class MemoryCache(var saved: String?) : PreferredLanguageCache {
        override fun savePreferredLanguage(lang: String) { saved = lang }
        override fun getPreferredLanguage() = saved
    }

    @Test
    fun nextLanguageFollowsTheListAndWraps() {
        val cache = MemoryCache("en")
        val repository = LocaleRepository(cache)
        // From en the next language is pl, and from pl it wraps back to en.
        assertEquals("pl", repository.getNextAvailable())
        repository.savePreferredLanguage("pl")
        assertEquals("en", repository.getNextAvailable())
    }

    @Test
    @Config(qualifiers = "pl")
    fun withNothingSavedTheDeviceLanguageIsUsed() {
        assertEquals("pl", LocaleRepository(MemoryCache(null)).getPreferredLanguage())
    }

    @Test
    fun anUnsupportedLanguageFallsBackToTheFirst() {
        val repository = LocaleRepository(MemoryCache("de"))
        assertEquals("en", repository.getPreferredLanguage())
        // The next language is worked out from the fallback en, not from the stored de.
        assertEquals("pl", repository.getNextAvailable())
    }

    @Test(expected = IllegalArgumentException::class)
    fun anUnlistedLanguageIsNotSaved() {
        // An unlisted code is refused when saved, not just ignored when read.
        LocaleRepository(MemoryCache(null)).savePreferredLanguage("de")
    }
}

/*
 * Resolves and stores the app's language within a fixed list of supported codes. A stored
 * preference wins over the device language, any value outside the list falls back to the first
 * entry, and saves reach the injected cache only after validation.
 */
package games.tukutuku.app.feature.locale

import android.os.Build
import android.os.LocaleList
import java.util.Locale
import javax.inject.Inject

class LocaleRepository @Inject constructor(
    private val cache: PreferredLanguageCache,
) : LocaleDataSource {
    override fun getAvailableLanguages() = listOf("en", "pl")

    override fun getNextAvailable(): String {
        val preferredLanguage = getPreferredLanguage()
        val availableLanguages = getAvailableLanguages()
        // Past the last entry, index 2 is out of range, so getOrNull gives null and it wraps to
        // the first: "en" gives "pl", "pl" gives "en".
        val nextIndex = availableLanguages.indexOf(preferredLanguage) + 1
        return availableLanguages
            .getOrNull(nextIndex)
            ?: availableLanguages.first()
    }

    override fun savePreferredLanguage(lang: String) {
        require(getAvailableLanguages().contains(lang)) { "This Language is not available." }
        cache.savePreferredLanguage(lang)
    }

    override fun getPreferredLanguage(): String {
        var preferred: String? = cache.getPreferredLanguage() ?: currentDeviceLocale()
        if (!getAvailableLanguages().contains(preferred)) preferred = getAvailableLanguages().firstOrNull()
        return checkNotNull(preferred) { "There are no languages available." }
    }

    private fun currentDeviceLocale(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.getDefault()[0]?.language ?: "en"
        } else {
            @Suppress("DEPRECATION")
            Locale.getDefault().language
        }
    }
}

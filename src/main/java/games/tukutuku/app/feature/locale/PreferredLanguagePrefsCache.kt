/*
 * Keeps the preferred language in SharedPreferences under a single key, returning null until
 * something is saved.
 */
package games.tukutuku.app.feature.locale

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreferredLanguagePrefsCache @Inject constructor(
    private val prefs: SharedPreferences,
) : PreferredLanguageCache {
    override fun savePreferredLanguage(lang: String) {
        // apply writes to disk asynchronously, though the new value is readable from prefs at
        // once.
        prefs.edit().putString(KEY_PREFERRED_LANGUAGE, lang).apply()
    }

    override fun getPreferredLanguage(): String? {
        return prefs.getString(KEY_PREFERRED_LANGUAGE, null)
    }

    private companion object {
        private const val KEY_PREFERRED_LANGUAGE = "preferredLanguage"
    }
}

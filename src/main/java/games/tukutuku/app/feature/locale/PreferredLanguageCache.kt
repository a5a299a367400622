package games.tukutuku.app.feature.locale

/**
 * Stores one language code; reading gives null when none was saved.
 */
interface PreferredLanguageCache {
    fun savePreferredLanguage(lang: String)
    fun getPreferredLanguage(): String?
}

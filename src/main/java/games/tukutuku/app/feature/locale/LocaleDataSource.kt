package games.tukutuku.app.feature.locale

/**
 * Extends the preferred-language cache with listing and cycling through supported languages.
 */
interface LocaleDataSource : PreferredLanguageCache {
    fun getAvailableLanguages(): List<String>
    fun getNextAvailable(): String
}

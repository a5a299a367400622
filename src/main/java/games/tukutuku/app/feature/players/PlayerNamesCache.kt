/*
 * Names cache for players, kept under its own preferences key. An empty slot at index i falls back
 * to a localized string resource formatted with i + 1, so index 0 is shown as 1.
 */
package games.tukutuku.app.feature.players

import android.app.Application
import android.content.SharedPreferences

import com.google.gson.Gson

import games.tukutuku.app.R
import games.tukutuku.app.feature.locale.PreferredLanguageCache

class PlayerNamesCache(
    prefs: SharedPreferences,
    gson: Gson,
    languageCache: PreferredLanguageCache,
    context: Application
) : AbstractNamesCache(prefs, gson, languageCache, context) {

    override val key = KEY_LAST_PLAYER_NAMES

    override fun getDefaultName(index: Int): String {
        return getCurrentLocaleContext().getString(R.string.seconds_default_player_name, index + 1)
    }

    companion object {
        private const val KEY_LAST_PLAYER_NAMES = "playerNames"
    }
}

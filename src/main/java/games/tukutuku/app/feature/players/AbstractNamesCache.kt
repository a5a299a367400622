/*
 * Stores an ordered list of names as one JSON string in SharedPreferences under a key each
 * subclass supplies. putName reloads the list, pads it with empty strings up to the index and
 * saves it whole. getNames pads or trims the list to the requested count and swaps each empty
 * entry for the subclass default, in the preferred language.
 */
package games.tukutuku.app.feature.players

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

import games.tukutuku.app.feature.locale.PreferredLanguageCache
import games.tukutuku.app.feature.locale.newContextForLocale

abstract class AbstractNamesCache(
    protected val prefs: SharedPreferences,
    protected val gson: Gson,
    protected val languageCache: PreferredLanguageCache,
    private val context: Application,
) : NamesCache {

    abstract val key: String

    abstract fun getDefaultName(index: Int): String

    fun getCurrentLocaleContext(): Context {
        val language = languageCache.getPreferredLanguage()

        return if (language.isNullOrBlank()) context
        else context.newContextForLocale(language)
    }

    override fun putNames(names: List<String>) {
        prefs.edit().putString(key, gson.toJson(names)).apply()
    }

    override fun putName(index: Int, name: String): String {
        val savedNames = getSavedNames().toMutableList()
        savedNames.addAtResizingWhenNecessary(index, name)
        putNames(savedNames)
        return name
    }

    /**
     * Example: saved [Ann, ""] with count 3 gives Ann, default(1), default(2). A smaller count
     * trims only the returned list, never the stored one.
     */
    override fun getNames(count: Int): List<String> {
        val names = getSavedNames().toMutableList()

        if (count > names.size) {
            names.addAll(MutableList(count - names.size) { "" })
        }

        return names
            .subList(0, count)
            .toList()
            .mapIndexed { index, name ->
                if (name.isEmpty()) getDefaultName(index) else name
            }
    }

    /**
     * Example: size 1 and index 3 appends 3 empty strings before assigning. A negative index
     * throws at the final assignment.
     */
    private fun MutableList<String>.addAtResizingWhenNecessary(
        index: Int,
        name: String,
    ) {
        if (index in indices) {
            this[index] = name
        }

        if (index >= size) {
            addAll(MutableList(index - size + 1) { "" })
        }

        this[index] = name
    }

    private fun getSavedNames(): List<String> {
        // A missing key gives Gson a null string, which yields null, so the result is the empty
        // list.
        return gson.fromJson(prefs.getString(key, null), SavedNamesTypeToken().type) ?: emptyList()
    }
}

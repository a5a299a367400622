/*
 * Carries the generic List<String> type so Gson can deserialize saved names.
 */
package games.tukutuku.app.feature.players

import com.google.gson.reflect.TypeToken

internal class SavedNamesTypeToken : TypeToken<List<String>>()

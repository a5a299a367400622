/*
 * Stores packs in shared preferences as one JSON array under a single key. Each read parses the
 * whole array, and each write merges the packs by id and then rewrites the array.
 */
package games.tukutuku.app.feature.packs

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import timber.log.Timber

class PackPrefsCache @Inject constructor(
    private val gson: Gson,
    private val prefs: SharedPreferences
) : PackCache {

    companion object {
        private const val KEY_CACHED_PACKS = "cached_packs"
    }

    private fun saveList(list: List<PackEntity>) = with(prefs.edit()) {
        putString(KEY_CACHED_PACKS, gson.toJson(list))
        apply()
    }

    /**
     * A missing key gives an empty list, and malformed JSON is logged and also gives an empty
     * list.
     */
    private fun getAll(): ArrayList<PackEntity> {
        return try {
            ArrayList(
                gson.fromJson<List<PackEntity>>(
                    prefs.getString(KEY_CACHED_PACKS, null),
                    object : TypeToken<ArrayList<PackEntity>>() {}.type
                ) ?: emptyList()
            )
        } catch (e: JsonParseException) {
            Timber.e(e)
            ArrayList()
        }
    }

    /**
     * Merges the given list of packs with currently cached packs, overwriting any that exist.
     */
    override fun putPacksNow(vararg packs: PackEntity): Boolean {
        // The map is keyed by id, so cached packs keep their place and new ids are appended. For
        // example, cached a,b plus b2,c gives a,b2,c.
        val existingPacks = getAll().associateBy { it.id }.toMutableMap()

        packs.forEach { pack ->
            existingPacks[pack.id] = pack
        }

        saveList(existingPacks.values.toList())

        // Always returns true, because apply only queues the disk write.
        return true
    }

    override fun getPacks(): Single<List<PackEntity>> = Single.fromCallable(this::getAll)

    override fun getPacksNow(): List<PackEntity> = getAll()


}

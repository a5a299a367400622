/*
 * Checks that PackPrefsCache merges packs by id, and that stored data it cannot read counts as an
 * empty list.
 */
package games.tukutuku.app.feature.packs

import android.content.Context
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PackPrefsCacheTest {

    @Test
    fun putMergesByIdKeepingThePlaceOfAReplacedPackAndUnreadableDataCountsAsNone() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("packs", Context.MODE_PRIVATE)
        val cache = PackPrefsCache(Gson(), prefs)
        cache.putPacksNow(PackEntity("a", true, true), PackEntity("b", true, true))
        // b replaces its entry in place; c appears twice, and the later entry wins and is placed
        // after a and b.
        cache.putPacksNow(PackEntity("b", true, false), PackEntity("c", false, false), PackEntity("c", true, true))
        assertEquals(
            listOf(PackEntity("a", true, true), PackEntity("b", true, false), PackEntity("c", true, true)),
            cache.getPacksNow(),
        )

        // Overwrites the cache's key with text that Gson cannot read as a list.
        prefs.edit().putString("cached_packs", "not a list").commit()
        assertEquals(emptyList<PackEntity>(), cache.getPacksNow())
        // A put over unreadable data starts from an empty list, and getPacks emits the same result
        // as getPacksNow.
        cache.putPacksNow(PackEntity("d", true, true))
        assertEquals(listOf(PackEntity("d", true, true)), cache.getPacks().blockingGet())
    }
}

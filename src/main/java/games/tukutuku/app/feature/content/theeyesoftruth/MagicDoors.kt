/*
 * Implements Doors by removing two layers of Base64 and reading the resulting bytes as UTF-8 text.
 */
package games.tukutuku.app.feature.content.theeyesoftruth

import android.util.Base64
import javax.inject.Inject

class MagicDoors @Inject constructor() : Doors {


    override fun pass(content: String): String = decode(content)


    // The content is Base64-encoded twice.
    private fun decode(encoded: String): String {

        // The inner decode yields the bytes of the second Base64 text. Malformed input makes
        // Base64.decode throw IllegalArgumentException.
        val decodedBytes = Base64.decode(Base64.decode(encoded, Base64.DEFAULT), Base64.DEFAULT)

        return String(decodedBytes, Charsets.UTF_8)

    }


}

package games.tukutuku.app.feature.content.theeyesoftruth

import android.util.Base64
import javax.inject.Inject

class MagicDoors @Inject constructor() : Doors {


    override fun pass(content: String): String = decode(content)


    // The content is Base64-encoded twice.
    private fun decode(xyz: String): String {

        // Invalid Base64 at either layer throws IllegalArgumentException; the result is read as
        // UTF-8.
        val otherBytes = Base64.decode(Base64.decode(xyz, Base64.DEFAULT), Base64.DEFAULT)

        return String(otherBytes, Charsets.UTF_8)

    }


}

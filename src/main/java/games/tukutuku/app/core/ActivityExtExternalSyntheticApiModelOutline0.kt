package games.tukutuku.app.core

import android.os.LocaleList
import androidx.annotation.RequiresApi
import java.util.Locale

object ActivityExtExternalSyntheticApiModelOutline0 {
    /**
     * LocaleList needs API 24, so callers must guard older releases.
     */
    @RequiresApi(24)
    @JvmStatic
    fun m(args: Array<Locale>): LocaleList {
        return LocaleList(*args)
    }

    // Intentionally empty.
    @JvmStatic
    fun m() {
    }
}

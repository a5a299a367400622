/*
 * Wraps a Locale array in a LocaleList, a class present only from API 24, which callers must
 * check.
 */
package games.tukutuku.app.core

import android.os.Build
import android.os.LocaleList
import androidx.annotation.RequiresApi
import java.util.Locale

object LocaleListFactory {
    @RequiresApi(Build.VERSION_CODES.N)
    @JvmStatic
    fun create(locales: Array<Locale>): LocaleList {
        return LocaleList(*locales)
    }
}

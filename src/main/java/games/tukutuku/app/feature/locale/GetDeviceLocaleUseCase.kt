/*
 * Returns the device's primary language code, from the default LocaleList on Nougat and later,
 * falling back to "en" if it has no entry.
 */
package games.tukutuku.app.feature.locale

import android.os.Build
import android.os.LocaleList
import java.util.Locale
import javax.inject.Inject

class GetDeviceLocaleUseCase @Inject constructor() {
    operator fun invoke(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.getDefault()[0]?.language ?: "en"
        } else {
            @Suppress("DEPRECATION")
            Locale.getDefault().language
        }
    }
}

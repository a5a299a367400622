package games.tukutuku.app.feature.locale

import androidx.annotation.DrawableRes
import games.tukutuku.app.R

/**
 * This is not usable anywhere else. The locales are hardcoded and will break, if anything
 * is changed in LocaleRepository.
 */
@DrawableRes
fun getFlagForLanguage(lang: String): Int {
    // Only "en" and "pl" have flags. Any other code, including a raw device language, throws
    // IllegalArgumentException.
    return when (lang) {
        "en" -> R.drawable.ic_us_flag
        "pl" -> R.drawable.ic_pl_flag
        else -> throw IllegalArgumentException("Unrecognized language")
    }
}

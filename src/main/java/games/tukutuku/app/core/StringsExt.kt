/*
 * String helpers that turn the first character to title case with a given locale.
 */
package games.tukutuku.app.core

import java.util.Locale

val String.initial: String
    get() = run {
        if (isEmpty()) return@run ""
        // Takes the whole first code point, so a surrogate pair stays intact; empty input gives an
        // empty string.
        return@run (Character.toChars(this.codePointAt(index = 0)).concatToString())
            .capitalized(Locale.ROOT)
    }

fun String.capitalized(locale: Locale = Locale.ROOT): String {
    return if (isNotEmpty()) {
        val firstChar = this[0]
        if (firstChar.isLowerCase()) firstChar.titlecase(locale) + substring(1) else this
    } else this
}

/*
 * Converts seconds to an offset by subtracting from 90, so 30 gives 60.
 */
package games.tukutuku.app.screens.taboo

fun audioOffsetForTime(seconds: Int): Int {
    return 90 - seconds
}

/*
 * Returns 90 minus the given seconds, so 60 gives 30.
 */
package games.tukutuku.app.screens.charades

fun audioOffsetForTime(seconds: Int): Int =
    (90 - seconds)

/*
 * One row of the player list: its color, name and initials.
 */
package games.tukutuku.app.screens.playerlist

import androidx.annotation.ColorInt

data class PlayerEntry(
    @ColorInt val color: Int,
    val name: String,
    val initials: String,
)

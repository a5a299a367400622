package games.tukutuku.app.feature.games.gamelist

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import games.tukutuku.app.feature.colorpalette.Palette
import games.tukutuku.app.feature.games.Game

/**
 * name, description and icon hold resource ids, not text or images.
 */
data class GameEntry(
    val game: Game,
    @StringRes val name: Int,
    @StringRes val description: Int,
    @DrawableRes val icon: Int,
    val palette: Palette
)

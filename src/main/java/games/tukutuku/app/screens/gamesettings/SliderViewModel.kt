/*
 * Pairs the palette a slider is colored from with its range, start value and change callback.
 */
package games.tukutuku.app.screens.gamesettings

import games.tukutuku.app.feature.colorpalette.Palette

data class SliderViewModel(val palette: Palette, val config: SliderConfig)

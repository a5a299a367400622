/*
 * Slider default, range and step, with a callback mapping value and flag to text.
 */
package games.tukutuku.app.screens.gamesettings

import games.tukutuku.app.feature.text.TextMessage

data class SliderConfig(
    val defaultValue: Float,
    val from: Float,
    val to: Float,
    val step: Float,
    val onValueChanged: (Float, Boolean) -> TextMessage
)

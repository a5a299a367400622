/*
 * Supplies the two Charades settings sliders, one for rounds and one for seconds per turn. Each
 * slider moves over positions into a companion list, not over the stored numbers themselves. Each
 * callback maps the position back to a list entry, returns the label to show, and writes to
 * CharadesSettings only when commit is true.
 */
package games.tukutuku.app.screens.gamesettings

import games.tukutuku.app.R
import games.tukutuku.app.feature.colorpalette.CharadesPalette
import games.tukutuku.app.feature.games.charades.CharadesSettings
import games.tukutuku.app.feature.games.charades.CharadesSettings.Companion.numberOfRounds
import games.tukutuku.app.feature.games.charades.CharadesSettings.Companion.secondsPerRound
import games.tukutuku.app.feature.text.TextMessage
import javax.inject.Inject

class CharadesSliderViewModelSupplier @Inject constructor(
        private val settings: CharadesSettings
) : SliderViewModelSupplier {

    /**
     * Declared as a getter, so each read builds fresh view models from the current settings. For
     * the default, a stored value missing from the list gives indexOf -1, which coerceIn turns
     * into 0, the first option.
     */
    override val viewModels get() = listOf(
        SliderViewModel(
            palette = CharadesPalette,
            config = SliderConfig(
                defaultValue = numberOfRounds.indexOf(settings.numberOfRounds).coerceIn(numberOfRounds.indices).toFloat(),
                from = 0F,
                to = numberOfRounds.lastIndex.toFloat(),
                step = 1F,
                onValueChanged = fun (value: Float, commit: Boolean): TextMessage {
                    // This local shadows the companion list of the same name. value.toInt() stays
                    // within bounds because the slider runs from 0 to lastIndex in steps of 1.
                    val numberOfRounds = numberOfRounds[value.toInt()]
                    // When commit is false, only the label is refreshed and nothing is stored.
                    if (commit) {
                        settings.numberOfRounds = numberOfRounds
                    }
                    // The label shows the list entry, not the slider position.
                    return TextMessage.FormattedString(
                        R.string.charades_number_of_turns_per_round,
                        numberOfRounds
                    )
                }
            )
        ),

        SliderViewModel(
            palette = CharadesPalette,
            config = SliderConfig(
                defaultValue = secondsPerRound.indexOf(settings.secondsPerRound).coerceIn(secondsPerRound.indices).toFloat(),
                from = 0F,
                to = secondsPerRound.lastIndex.toFloat(),
                step = 1F,
                onValueChanged = fun (value: Float, commit: Boolean): TextMessage {
                    val secondsPerRound = secondsPerRound[value.toInt()]
                    if (commit) {
                        settings.secondsPerRound = secondsPerRound
                    }
                    return TextMessage.FormattedString(
                        R.string.charades_number_of_seconds_per_turn,
                        secondsPerRound
                    )
                }
            )
        )
    )
}

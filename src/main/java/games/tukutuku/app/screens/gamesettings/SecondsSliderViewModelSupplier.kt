/*
 * Supplies the Seconds sliders for difficulty and player count. The difficulty slider uses
 * positions 1 to 3, which the callback and mapDifficultyToSliderValue translate in opposite
 * directions. The player default is clamped to 2..20, so a stored 25 starts the slider at 20.
 * Settings are written only on commit.
 */
package games.tukutuku.app.screens.gamesettings

import games.tukutuku.app.R
import games.tukutuku.app.feature.colorpalette.SecondsPalette
import games.tukutuku.app.feature.games.seconds.SecondsSettings
import games.tukutuku.app.feature.games.seconds.SecondsSettings.Difficulty
import games.tukutuku.app.feature.text.TextMessage
import javax.inject.Inject

class SecondsSliderViewModelSupplier @Inject constructor(
        private val settings: SecondsSettings
) : SliderViewModelSupplier {

    /**
     * A getter, so each read rebuilds both sliders from the stored settings.
     */
    override val viewModels get() = listOf(
        SliderViewModel(
            palette = SecondsPalette,
            config = SliderConfig(
                defaultValue = mapDifficultyToSliderValue(settings.getDifficulty()),
                from = 1f,
                to = 3f,
                step = 1f,
                onValueChanged = { value, commit ->
                    val (difficulty, difficultyNameRes) = when (value) {
                        // Only exact positions 1, 2 and 3 match. Any other value, such as 1.5,
                        // reaches error and throws IllegalStateException.
                        1f -> Pair(Difficulty.KIDS, R.string.seconds_difficulty_kids)
                        2f -> Pair(Difficulty.EASY, R.string.seconds_difficulty_easy)
                        3f -> Pair(Difficulty.CLASSIC, R.string.seconds_difficulty_classic)
                        else -> error("Value outside of range!")
                    }
                    if (commit) {
                        // When commit is false, the label updates without changing the stored
                        // difficulty.
                        settings.setDifficulty(difficulty)
                    }
                    TextMessage.ScalarResourceString(
                        resId = R.string.seconds_number_of_seconds_per_turn,
                        difficultyNameRes,
                        difficulty.seconds.toString()
                    )
                }
            )
        ),

        SliderViewModel(
            palette = SecondsPalette,
            config = SliderConfig(
                defaultValue = settings.getNumberOfPlayers().coerceIn(2..20).toFloat(),
                from = 2f,
                to = 20f,
                step = 1f,
                onValueChanged = { value, commit ->
                    if (commit) {
                        // The slider steps by 1 between whole numbers, so toInt loses nothing. The
                        // same count chooses the plural form and fills the text.
                        settings.setNumberOfPlayers(value.toInt())
                    }
                    TextMessage.QuantityString(
                        R.plurals.seconds_number_of_players,
                        value.toInt(),
                        value.toInt()
                    )
                }
            )
        )
    )

    /**
     * Must mirror the positions in the difficulty callback, or the slider opens on the wrong
     * difficulty.
     */
    private fun mapDifficultyToSliderValue(difficulty: Difficulty) = when(difficulty) {
        Difficulty.KIDS -> 1f
        Difficulty.EASY -> 2f
        Difficulty.CLASSIC -> 3f
    }

}

/*
 * Builds the three Taboo setting sliders from the injected TabooSettings: difficulty, number of
 * rounds and seconds per turn. Each config starts at the slider position of the current setting.
 * Its callback maps a slider position back to a setting value, writes that value to the settings
 * only when the change came from the user, and returns the label text. The list is rebuilt on
 * every read of viewModels, so each read reflects the settings at that moment.
 */
package games.tukutuku.app.screens.gamesettings

import games.tukutuku.app.R
import games.tukutuku.app.feature.colorpalette.TabooPalette
import games.tukutuku.app.feature.games.taboo.TabooSettings
import games.tukutuku.app.feature.games.taboo.TabooSettings.Difficulty
import games.tukutuku.app.feature.text.TextMessage.FormattedString
import games.tukutuku.app.feature.text.TextMessage.ScalarResourceString
import javax.inject.Inject

class TabooSliderViewModelSupplier @Inject constructor(private val settings: TabooSettings) : SliderViewModelSupplier {
    override val viewModels: List<SliderViewModel>
        get() {
            return listOf(
                    SliderViewModel(
                            TabooPalette,
                            SliderConfig(
                                    mapDifficultyToSliderValue(settings.difficulty),
                                    from = 1f,
                                    to = 3f,
                                    step = 1f,
                                    onValueChanged = { value, shouldSaveToSettings ->
                                        val (difficulty, stringId) = when (value) {
                                            // Positions 1 to 3 map one-to-one onto the
                                            // difficulties, mirroring mapDifficultyToSliderValue.
                                            // With step 1 over the range 1 to 3, only these values
                                            // should arrive, and any other value throws.
                                            1f -> Difficulty.EASY to R.string.taboo_difficulty_easy
                                            2f -> Difficulty.MEDIUM to R.string.taboo_difficulty_medium
                                            3f -> Difficulty.HARD to R.string.taboo_difficulty_hard
                                            else -> throw IllegalStateException("Value outside of range!")
                                        }

                                        if (shouldSaveToSettings) {
                                            // Programmatic updates, where fromUser is false, only
                                            // refresh the label, so binding a row does not rewrite
                                            // the stored difficulty.
                                            settings.difficulty = difficulty
                                        }
                                        ScalarResourceString(
                                                R.string.taboo_number_of_forbidden_words_formatted,
                                                stringId,
                                                difficulty.words.toString()
                                        )
                                    }
                            )
                    ),
                    SliderViewModel(
                            TabooPalette,
                            SliderConfig(
                                    TabooSettings.numberOfRounds.indexOf(settings.numberOfRounds)
                                            .coerceIn(0, TabooSettings.numberOfRounds.lastIndex).toFloat(),
                                    from = 0f,
                                    to = TabooSettings.numberOfRounds.lastIndex.toFloat(),
                                    step = 1f,
                                    onValueChanged = { value, shouldSaveToSettings ->
                                        val numberOfRounds = TabooSettings.numberOfRounds[value.toInt()]

                                        if (shouldSaveToSettings) {
                                            // This slider holds an index into
                                            // TabooSettings.numberOfRounds rather than the count
                                            // itself, so position 2 picks the third listed count.
                                            // For the start position, indexOf gives -1 when the
                                            // stored count is not in the list, and coerceIn turns
                                            // that into 0, the first entry.
                                            settings.numberOfRounds = numberOfRounds
                                        }
                                        FormattedString(R.string.taboo_number_of_turns_per_round, numberOfRounds)
                                    }
                            )
                    ),
                    SliderViewModel(
                            TabooPalette,
                            SliderConfig(
                                    TabooSettings.secondsPerRound.indexOf(settings.secondsPerRound)
                                            .coerceIn(0, TabooSettings.secondsPerRound.lastIndex).toFloat(),
                                    from = 0f,
                                    to = TabooSettings.secondsPerRound.lastIndex.toFloat(),
                                    step = 1f,
                                    onValueChanged = { value, shouldSaveToSettings ->
                                        val seconds = TabooSettings.secondsPerRound[value.toInt()]

                                        if (shouldSaveToSettings) {
                                            // Uses the same index scheme as the rounds slider,
                                            // including the fallback to the first entry for a
                                            // stored value that is not listed.
                                            settings.secondsPerRound = seconds
                                        }
                                        FormattedString(R.string.taboo_number_of_seconds_per_turn, seconds)
                                    }
                            )
                    )
            )
        }

    /**
     * Inverse of the position mapping in the difficulty callback, used for the starting slider
     * position. The when needs no else because it lists every Difficulty entry.
     */
    private fun mapDifficultyToSliderValue(difficulty: Difficulty) = when(difficulty) {
        Difficulty.EASY -> 1f
        Difficulty.MEDIUM -> 2f
        Difficulty.HARD -> 3f
    }
}

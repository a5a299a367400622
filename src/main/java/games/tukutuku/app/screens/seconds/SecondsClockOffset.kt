/*
 * Gives each Seconds difficulty a fixed integer audio offset: KIDS 0, EASY 3, CLASSIC 5.
 */
package games.tukutuku.app.screens.seconds

import games.tukutuku.app.feature.games.seconds.SecondsSettings

val SecondsSettings.Difficulty.audioOffset: Int
    get() = when (this) {
        SecondsSettings.Difficulty.EASY -> 3
        SecondsSettings.Difficulty.CLASSIC -> 5
        SecondsSettings.Difficulty.KIDS -> 0
    }

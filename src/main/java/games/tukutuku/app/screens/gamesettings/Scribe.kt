/*
 * Maps the current game to its title and subtitle string resources.
 */
package games.tukutuku.app.screens.gamesettings

import games.tukutuku.app.R
import games.tukutuku.app.feature.games.CurrentGameStorage
import games.tukutuku.app.feature.games.Game
import javax.inject.Inject

/**
 * Provides the title and subtitle string resources for the current game.
 */
class Scribe @Inject constructor(private val currentGame: CurrentGameStorage) {

    fun getTitle(): Int {
        // The when has no else branch. Adding a Game value will not compile until it is mapped
        // here and in getSubtitle.
        return when (currentGame.requireGame()) {
            Game.SECONDS -> R.string.seconds_game_name
            Game.TABOO -> R.string.taboo_game_name
            Game.CHARADES -> R.string.charades_game_name
        }
    }

    /**
     * Reads the current game again on each call, rather than caching it.
     */
    fun getSubtitle(): Int {
        return when (currentGame.requireGame()) {
            Game.SECONDS -> R.string.seconds_single_line_description
            Game.TABOO -> R.string.taboo_game_single_line_description
            Game.CHARADES -> R.string.charades_single_line_description
        }
    }

}

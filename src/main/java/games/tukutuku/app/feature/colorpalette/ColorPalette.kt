/*
 * Resolves a Game to its palette singleton, so callers write ColorPalette[game].
 */
package games.tukutuku.app.feature.colorpalette

import games.tukutuku.app.feature.games.Game

object ColorPalette {

    /**
     * This when has no else branch, so each new Game value must be mapped here.
     */
    operator fun get(game: Game): Palette = when (game) {
        Game.SECONDS -> SecondsPalette
        Game.TABOO -> TabooPalette
        Game.CHARADES -> CharadesPalette
    }
}

/*
 * Returns a new pack filter per game; with no else branch, each Game value needs a case here.
 */
package games.tukutuku.app.feature.packs.filters

import games.tukutuku.app.feature.games.Game

fun Game.packFilter(): PackFilter {
    return when (this) {
        Game.SECONDS -> SecondsPackFilter()
        Game.TABOO -> TabooPackFilter()
        Game.CHARADES -> CharadesPackFilter()
    }
}

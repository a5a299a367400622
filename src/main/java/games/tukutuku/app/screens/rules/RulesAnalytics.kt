/*
 * Sends one "ShowScreen" event naming the Rules screen and the game's name, called from
 * RulesViewModel's init.
 */
package games.tukutuku.app.screens.rules

import games.tukutuku.app.feature.analytics.Analytics
import games.tukutuku.app.feature.games.Game
import javax.inject.Inject

class RulesAnalytics @Inject constructor(
    private val analytics: Analytics,
) {

    fun trackScreen(game: Game) {
        analytics.track("ShowScreen", mapOf(
            "Screen" to "Rules",
            "Game" to game.gameName,
        ))
    }
}

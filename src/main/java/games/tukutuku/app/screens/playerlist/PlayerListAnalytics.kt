/*
 * Sends one "ShowScreen" analytics event naming the PlayerNames screen and the current game's
 * name.
 */
package games.tukutuku.app.screens.playerlist

import games.tukutuku.app.feature.analytics.Analytics
import games.tukutuku.app.feature.games.Game
import javax.inject.Inject

class PlayerListAnalytics @Inject constructor(private val analytics: Analytics) {

    fun trackScreen(game: Game) {
        analytics.track("ShowScreen", mapOf(
            "Screen" to "PlayerNames",
            "Game" to game.gameName
        ))
    }
}

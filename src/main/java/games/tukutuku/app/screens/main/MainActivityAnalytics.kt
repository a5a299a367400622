/*
 * Sends main-menu analytics events through the injected Analytics: a screen view for the menu or
 * feedback screen, and a game choice tagged with the game's name.
 */
package games.tukutuku.app.screens.main

import games.tukutuku.app.feature.analytics.Analytics
import games.tukutuku.app.feature.games.Game
import javax.inject.Inject

class MainActivityAnalytics @Inject constructor(
    private val analytics: Analytics,
) {
    fun trackScreen() {
        analytics.track("ShowScreen", mapOf("Screen" to "MainMenu"))
    }

    fun logSelectedGame(game: Game) {
        val data = mapOf("Game" to game.gameName, "Screen" to "MainMenu")
        analytics.track("SelectGame", data)
    }

    fun logFeedbackEvent() {
        analytics.track("ShowScreen", mapOf("Screen" to "Feedback"))
    }
}

/*
 * Sends settings-screen analytics events with the game's name attached.
 */
package games.tukutuku.app.screens.gamesettings

import games.tukutuku.app.feature.analytics.Analytics
import games.tukutuku.app.feature.games.Game
import javax.inject.Inject

class SettingsAnalytics @Inject constructor(private val analytics: Analytics) {

    /**
     * Uses the same "ShowScreen" event as logDisplayBuyDialogEvent. Only the Screen value tells
     * the two apart.
     */
    fun trackScreen(game: Game) {
        analytics.track(
            "ShowScreen", mapOf(
                "Screen" to "Settings",
                "Game" to game.gameName
            )
        )
    }

    fun logDisplayBuyDialogEvent(game: Game) {
        analytics.track(
            "ShowScreen", mapOf(
                "Game" to game.gameName,
                "Screen" to "BuyDialog"
            )
        )
    }

    /**
     * The sku and result strings are passed through unchanged as the Identifier and Result
     * properties.
     */
    fun logPurchaseResult(game: Game, sku: String, result: String) {
        analytics.track(
            "FinishPurchase", mapOf(
                "Game" to game.gameName,
                "Identifier" to sku,
                "Result" to result
            )
        )
    }

}

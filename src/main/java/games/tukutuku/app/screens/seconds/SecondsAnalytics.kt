/*
 * Sends the Seconds game's gameplay events to the injected Analytics, one method per event name.
 * Each call builds a new map that always carries the Seconds game name and the Gameplay screen
 * label, plus that event's own fields, and passes it to track.
 */
package games.tukutuku.app.screens.seconds

import games.tukutuku.app.feature.analytics.Analytics
import games.tukutuku.app.feature.games.Game
import javax.inject.Inject

class SecondsAnalytics @Inject constructor(private val analytics: Analytics) {

    fun trackScreen() {
        analytics.track(
            "ShowScreen",
            mapOf(
                "Game" to Game.SECONDS.gameName,
                "Screen" to "Gameplay"
            )
        )
    }

    /**
     * Reason is fixed to Win; only whether the player chose to play again varies.
     */
    fun logFinishGameEvent(playAgain: Boolean) {
        analytics.track(
            "FinishGame",
            mapOf(
                "Game" to Game.SECONDS.gameName,
                "Screen" to "Gameplay",
                "Reason" to "Win",
                "PlayAgain" to playAgain
            )
        )
    }

    fun logFinishTurnEvent(numberOfTurns: Int) {
        analytics.track(
            "FinishTurn",
            mapOf(
                "Game" to Game.SECONDS.gameName,
                "Screen" to "Gameplay",
                "Turn" to numberOfTurns
            )
        )
    }

    /**
     * Question text and result strings are sent unchanged.
     */
    fun logAnsweredQuestionEvent(question: String, result: String) {
        analytics.track(
            "AnswerQuestion",
            mapOf(
                "Game" to Game.SECONDS.gameName,
                "Screen" to "Gameplay",
                "QuestionText" to question,
                "Result" to result
            )
        )
    }

    /**
     * Stores the chosen settings, e.g. 4 players and 60 seconds give PlayerCountSetting 4 and
     * RoundDurationSetting 60.
     */
    fun logStartGameEvent(numberOfPlayers: Int, seconds: Int) {
        analytics.track(
            "StartGame",
            mapOf(
                "Game" to Game.SECONDS.gameName,
                "Screen" to "Gameplay",
                "PlayerCountSetting" to numberOfPlayers,
                "RoundDurationSetting" to seconds
            )
        )
    }
}

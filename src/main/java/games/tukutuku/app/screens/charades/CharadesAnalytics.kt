/*
 * Sends charades gameplay events to Analytics. Each method builds a map tagged with the charades
 * game name and the "Gameplay" screen, adds its own fields, and passes the map to track under a
 * fixed event name. The maps mix strings, ints and booleans as values.
 */
package games.tukutuku.app.screens.charades

import games.tukutuku.app.feature.analytics.Analytics
import games.tukutuku.app.feature.games.Game

import javax.inject.Inject

class CharadesAnalytics
@Inject
constructor(
    private val analytics: Analytics
) {

    fun trackScreen() {
        val screenData = mapOf(
            "Game" to Game.CHARADES.gameName,
            "Screen" to "Gameplay",
        )

        analytics.track("ShowScreen", screenData)
    }

    // Records the round duration and round count chosen when a game starts.
    fun logStartGameEvent(secondsPerRound: Int, numberOfRounds: Int) {
        val gameData = mapOf(
            "Game" to Game.CHARADES.gameName,
            "Screen" to "Gameplay",
            "RoundDurationSetting" to secondsPerRound,
            "RoundCountSetting" to numberOfRounds
        )

        analytics.track("StartGame", gameData)
    }

    // The reason is always "Win". PlayAgain shows whether the player chose to play again.
    fun logFinishGameEvent(again: Boolean) {
        val gameData = mapOf(
            "Game" to Game.CHARADES.gameName,
            "Screen" to "Gameplay",
            "Reason" to "Win",
            "PlayAgain" to again
        )

        analytics.track("FinishGame", gameData)
    }

    fun logFinishTurnEvent(currentRound: Int) {
        val gameData = mapOf(
            "Game" to Game.CHARADES.gameName,
            "Screen" to "Gameplay",
            "Turn" to currentRound
        )

        analytics.track("FinishTurn", gameData)
    }

    // Sends the word and the result string exactly as given, without changing them.
    fun logAnsweredQuestionEvent(word: String, result: String) {
        val gameData = mapOf(
            "Game" to Game.CHARADES.gameName,
            "Screen" to "Gameplay",
            "QuestionText" to word,
            "Result" to result
        )

        analytics.track("AnswerQuestion", gameData)
    }
}

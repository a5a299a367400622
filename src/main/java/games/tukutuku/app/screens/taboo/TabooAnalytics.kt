/*
 * Sends taboo gameplay events through the injected Analytics tracker, and each method sends one
 * named event. Every event map always carries the taboo game name under Game and "Gameplay" under
 * Screen. Each map also includes the event-specific values passed in by the caller.
 */
package games.tukutuku.app.screens.taboo

import games.tukutuku.app.feature.analytics.Analytics
import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.feature.games.taboo.TabooSettings
import javax.inject.Inject

class TabooAnalytics
@Inject
constructor(private val analytics: Analytics) {
    fun trackScreen() {
        analytics.track(
            "ShowScreen",
            mapOf(
                "Game" to Game.TABOO.gameName,
                "Screen" to "Gameplay",
            ),
        )
    }

    // ForbiddenWordCountSetting records the difficulty's words value rather than the difficulty
    // itself.
    fun logStartGameEvent(secondsPerRound: Int, numberOfRounds: Int, difficulty: TabooSettings.Difficulty) {
        analytics.track(
            "StartGame",
            mapOf(
                "Game" to Game.TABOO.gameName,
                "Screen" to "Gameplay",
                "RoundDurationSetting" to secondsPerRound,
                "RoundCountSetting" to numberOfRounds,
                "ForbiddenWordCountSetting" to difficulty.words,
            ),
        )
    }

    // Reason is fixed to Win for every finish, so only PlayAgain varies between calls.
    fun logFinishGameEvent(again: Boolean) {
        analytics.track(
            "FinishGame",
            mapOf(
                "Game" to Game.TABOO.gameName,
                "Screen" to "Gameplay",
                "Reason" to "Win",
                "PlayAgain" to again,
            ),
        )
    }

    // The round number passed in is reported under the Turn key.
    fun logFinishTurnEvent(currentRound: Int) {
        analytics.track(
            "FinishTurn",
            mapOf(
                "Game" to Game.TABOO.gameName,
                "Screen" to "Gameplay",
                "Turn" to currentRound,
            ),
        )
    }

    // Both word and result are passed through as given, so the allowed result values are set by
    // the caller.
    fun logAnsweredQuestionEvent(word: String, result: String) {
        analytics.track(
            "AnswerQuestion",
            mapOf(
                "Game" to Game.TABOO.gameName,
                "Screen" to "Gameplay",
                "QuestionText" to word,
                "Result" to result,
            ),
        )
    }
}

/*
 * Fixed event names as string constants, each equal to its own identifier, so every caller uses
 * the same spelling.
 */
package games.tukutuku.app.core

object EventName {
    const val SelectGame: String = "SelectGame"
    const val StartGame: String = "StartGame"
    const val FinishGame: String = "FinishGame"
    const val ShowScreen: String = "ShowScreen"
    const val AnswerQuestion: String = "AnswerQuestion"
    const val FinishTurn: String = "FinishTurn"
    const val FinishPurchase: String = "FinishPurchase"
}

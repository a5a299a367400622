/*
 * Holds the text of one card's question in one language.
 */
package games.tukutuku.app.feature.games.seconds.content

data class SecondsQuestion(
    val text: String,
)

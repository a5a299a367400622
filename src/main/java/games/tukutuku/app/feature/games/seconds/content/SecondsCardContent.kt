/*
 * Pairs a language string with the question for that language.
 */
package games.tukutuku.app.feature.games.seconds.content

data class SecondsCardContent(
    val language: String,
    val content: SecondsQuestion,
)

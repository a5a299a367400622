/*
 * A card's main term and the list of forbidden words.
 */
package games.tukutuku.app.feature.games.taboo.content

data class TabooQuestion(
    val main: String,
    val forbidden: List<String>
)

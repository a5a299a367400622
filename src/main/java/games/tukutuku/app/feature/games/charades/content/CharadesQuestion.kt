/*
 * A card's question text together with its category.
 */
package games.tukutuku.app.feature.games.charades.content

data class CharadesQuestion(
    val text: String,
    val category: String
)

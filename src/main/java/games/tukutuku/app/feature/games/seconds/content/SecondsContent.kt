/*
 * Holds a content set's id, its featured card id and its cards.
 */
package games.tukutuku.app.feature.games.seconds.content

data class SecondsContent(
    val id: String,
    val featured_card_id: Int,
    val cards: List<SecondsCard>,
)

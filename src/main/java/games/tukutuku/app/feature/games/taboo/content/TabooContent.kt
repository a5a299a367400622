/*
 * A deck of cards; the loader merges cards across all decks.
 */
package games.tukutuku.app.feature.games.taboo.content

data class TabooContent(
    val id: String,
    val featured_card_id: Int,
    val cards: List<TabooCard>
)

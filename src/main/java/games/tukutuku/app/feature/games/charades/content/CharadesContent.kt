package games.tukutuku.app.feature.games.charades.content

/**
 * Root of the parsed Charades content: an id, a featured card id and all cards.
 */
data class CharadesContent(
    val id: String,
    val featured_card_id: Int,
    val cards: List<CharadesCard>
)

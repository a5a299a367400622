package games.tukutuku.app.feature.games.charades.content

/**
 * Pairs a language with that language's version of the card.
 */
data class CharadesCardContent(
    val language: String,
    val content: CharadesQuestion
)

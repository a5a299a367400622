package games.tukutuku.app.feature.games.charades.content

/**
 * One charade card with its text in each listed language. Gson fills fields by matching JSON keys,
 * including the snake_case ones.
 */
data class CharadesCard(
    val id: Int,
    val available_languages: List<String>,
    val translations: List<CharadesCardContent>
)

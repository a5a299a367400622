/*
 * Holds one card's id, its language list and its translations.
 */
package games.tukutuku.app.feature.games.seconds.content

data class SecondsCard(
    val id: Int,
    val available_languages: List<String>,
    val translations: List<SecondsCardContent>,
)

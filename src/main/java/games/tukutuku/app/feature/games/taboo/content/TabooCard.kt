/*
 * One card with an id and its translations per language.
 */
package games.tukutuku.app.feature.games.taboo.content

data class TabooCard(
    val id: Int,
    val available_languages: List<String>,
    val translations: List<TabooCardContent>
)

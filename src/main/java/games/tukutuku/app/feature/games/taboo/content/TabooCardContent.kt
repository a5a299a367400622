/*
 * One language's version of a card, matched against the preferred language.
 */
package games.tukutuku.app.feature.games.taboo.content

data class TabooCardContent(
    val language: String,
    val content: TabooQuestion
)

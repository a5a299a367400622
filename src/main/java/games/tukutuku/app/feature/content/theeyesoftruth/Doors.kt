/*
 * Declares a single transform from one content string to another.
 */
package games.tukutuku.app.feature.content.theeyesoftruth

interface Doors {

    fun pass(content: String): String

}

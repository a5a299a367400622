/*
 * Contract for saving and reading a list of names by index.
 */
package games.tukutuku.app.feature.players

interface NamesCache {

    fun putNames(names: List<String>)

    fun putName(index: Int, name: String): String

    fun getNames(count: Int): List<String>
}

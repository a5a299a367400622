/*
 * Fixed ARGB colour integers for the Charades game theme, implementing the Palette contract.
 */
package games.tukutuku.app.feature.colorpalette

object CharadesPalette : Palette {
    override val gameShadowDark = 0xFF052D46.toInt()
    override val gameShadowLight = 0xFF0A5C8E.toInt()
    override val gameDark = 0xFF063958.toInt()
    override val gameLight = 0xFF0E78B9.toInt()
}

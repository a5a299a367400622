/*
 * Fixed ARGB colour integers for the Taboo game theme, implementing the Palette contract.
 */
package games.tukutuku.app.feature.colorpalette

object TabooPalette : Palette {
    override val gameShadowDark = 0xFF350460.toInt()
    override val gameShadowLight = 0xFF670EB5.toInt()
    override val gameDark = 0xFF450979.toInt()
    override val gameLight = 0xFF7C16D6.toInt()
}

/*
 * Fixed ARGB colour integers for the Truth or Dare theme, implementing the Palette contract.
 */
package games.tukutuku.app.feature.colorpalette

object TruthOrDarePalette : Palette {
    override val gameShadowDark = 0xFF063D60.toInt()
    override val gameShadowLight = 0xFF0B6AA5.toInt()
    override val gameDark = 0xFF094971.toInt()
    override val gameLight = 0xFF1686CB.toInt()
}

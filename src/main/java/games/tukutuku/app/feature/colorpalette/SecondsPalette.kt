/*
 * Fixed ARGB colour integers for the Seconds game theme, implementing the Palette contract.
 */
package games.tukutuku.app.feature.colorpalette

object SecondsPalette : Palette {
    override val gameShadowDark = 0xFF600606.toInt()
    override val gameShadowLight = 0xFF8E0909.toInt()
    override val gameDark = 0xFF740A0A.toInt()
    override val gameLight = 0xFFBA2626.toInt()
}

/*
 * Per-game theme colours as ARGB Ints: four that each game supplies, plus six shared defaults that
 * implementers inherit.
 */
package games.tukutuku.app.feature.colorpalette

import java.io.Serializable

interface Palette : Serializable {
    val gameShadowDark: Int
    val gameShadowLight: Int
    val gameDark: Int
    val gameLight: Int

    // Universal colors
    val universalInteractive get() = 0xFFFFAE2C.toInt()
    val universalPositive get() = 0xFF80D538.toInt()
    val universalDarkGray get() = 0xFF2F2F2F.toInt()
    val universalGray get() = 0xFFD5D5D5.toInt()
    val universalLightGray get() = 0xFFF4F4F4.toInt()
    /**
     * Literals past Int.MAX_VALUE are Long, and toInt() keeps the same 32 bits.
     */
    val universalWhite get() = 0xFFFFFFFF.toInt()
}

/*
 * Twenty 32-bit values written as Long literals, because they exceed Int's positive range. toInt
 * keeps the same bits, so each one becomes a negative Int.
 */
package games.tukutuku.app.feature.players

val tokenColors = listOf(
    0xFF6BD2FC,
    0xFFFFF452,
    0xFFFA8F4F,
    0xFFB4FF64,
    0xFFC679FF,
    0xFFFF53B2,
    0xFF44F2CA,
    0xFFFF7465,
    0xFF5EF593,
    0xFF777FFF,
    0xFFFF5271,
    0xFFFC4141,
    0xFFFFA0A0,
    0xFFFF6AC1,
    0xFFFFF577,
    0xFF8D6AFF,
    0xFFFD7043,
    0xFF6EC357,
    0xFF3670DD,
    0xFFBE398F,
).map { colorLong -> colorLong.toInt() }

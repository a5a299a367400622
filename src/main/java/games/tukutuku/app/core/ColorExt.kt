/*
 * Color helpers on packed ARGB ints: one replaces the alpha channel, and the other scales red,
 * green and blue by a factor while keeping alpha.
 */
package games.tukutuku.app.core

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

fun Int.withAlpha(alpha: Float): Int {
    require(alpha in 0.0f..1.0f) { "Alpha must be between 0.0 and 1.0!" }
    return ColorUtils.setAlphaComponent(this, (alpha * 255f).toInt())
}

fun Int.manipulateColor(factor: Float): Int {
    val alpha: Int = Color.alpha(this)
    // For example, factor 1.2 on red 230 gives 276, which is clamped to 255 below; a factor under
    // 1 darkens the color.
    val red: Int = (Color.red(this) * factor).roundToInt()
    val green: Int = (Color.green(this) * factor).roundToInt()
    val blue: Int = (Color.blue(this) * factor).roundToInt()
    return Color.argb(
        alpha, minOf(red, 255),
        minOf(green, 255), minOf(blue, 255)
    )
}

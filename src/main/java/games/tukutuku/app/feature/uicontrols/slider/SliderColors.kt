/*
 * Builds the ColorStateLists used for the slider's thumb, track and halo. Each list has an enabled
 * entry followed by an empty fallback state. ColorStateList uses the first entry that matches, so
 * the empty entry only applies when the view is not enabled.
 */
package games.tukutuku.app.feature.uicontrols.slider

import android.content.res.ColorStateList
import android.graphics.Color

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/**
 * When enabled, the thumb uses the given color. Otherwise it is white with alpha (255 ×
 * 0.38).toInt() = 96.
 */
fun createThumbColorStateList(@ColorInt color: Int): ColorStateList {
    return ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf()
        ),
        intArrayOf(
            color,
            ColorUtils.setAlphaComponent(0xFFFFFF, (255.times(0.38f)).toInt())
        )
    )
}

fun createThumbStrokeColorStateList(@ColorInt color: Int): ColorStateList {
    return createThumbColorStateList(color)
}

/**
 * Builds the same two-entry table as the thumb list.
 */
fun createTrackActiveColorStateList(@ColorInt color: Int): ColorStateList {
    return ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf()
        ),
        intArrayOf(
            color,
            ColorUtils.setAlphaComponent(0xFFFFFF, (255.times(0.38f)).toInt())
        )
    )
}

/**
 * When enabled, the color's alpha becomes (255 × 0.24).toInt() = 61. When disabled, the color is
 * white at alpha 30.
 */
fun createTrackInactiveColorStateList(@ColorInt color: Int): ColorStateList {
    return ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf()
        ),
        intArrayOf(
            ColorUtils.setAlphaComponent(color, (255f.times(0.24f)).toInt()),
            ColorUtils.setAlphaComponent(0xFFFFFF, (255f.times(0.12f)).toInt())
        )
    )
}

/**
 * The halo is the color at alpha 61 when enabled and fully transparent otherwise.
 */
fun createHaloColorStateList(@ColorInt color: Int): ColorStateList {
    return ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf()
        ),
        intArrayOf(
            ColorUtils.setAlphaComponent(color, (255f.times(0.24f)).toInt()),
            Color.TRANSPARENT
        )
    )
}

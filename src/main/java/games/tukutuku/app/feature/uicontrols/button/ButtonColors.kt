/*
 * Builds ColorStateLists from one color and applies them to a MaterialButton's background tint,
 * stroke, text and icon. Background and stroke share one list: the full color when enabled or by
 * default, and an alpha-reduced copy when disabled. Text and icon lists dim the color when pressed
 * and enabled, use it unchanged when enabled, and use a fixed lower alpha in all other states.
 */
package games.tukutuku.app.feature.uicontrols.button

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import com.google.android.material.button.MaterialButton
import games.tukutuku.app.core.withAlpha

/**
 * ColorStateList returns the color of the first state set that matches, and the empty set matches
 * any state as the fallback.
 */
private val DefaultStates = arrayOf<IntArray>(
    intArrayOf(android.R.attr.state_enabled),
    intArrayOf(-android.R.attr.state_enabled),
    intArrayOf()
)

private fun createBackgroundColorStateList(@ColorInt color: Int, disabledAlpha: Float): ColorStateList {
    val colors = intArrayOf(
        color,
        color.withAlpha(disabledAlpha),
        color
    )
    return ColorStateList(DefaultStates, colors)
}

private fun createStrokeColorStateList(@ColorInt color: Int, disabledAlpha: Float): ColorStateList {
    return createBackgroundColorStateList(color, disabledAlpha)
}

private fun createTextColorStateList(@ColorInt color: Int): ColorStateList {
    // Pressed-and-enabled must come before enabled alone, because an enabled pressed button would
    // otherwise match the second entry first.
    val states = arrayOf<IntArray>(
        intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),
        intArrayOf(android.R.attr.state_enabled),
        intArrayOf()
    )
    val colors = intArrayOf(
        ColorUtils.setAlphaComponent(color, 153),
        color,
        ColorUtils.setAlphaComponent(color, 178)
    )
    return ColorStateList(states, colors)
}

private fun createIconColorStateList(@ColorInt color: Int): ColorStateList {
    val states = arrayOf<IntArray>(
        intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),
        intArrayOf(android.R.attr.state_enabled),
        intArrayOf()
    )
    val colors = intArrayOf(
        ColorUtils.setAlphaComponent(color, 153),
        color,
        ColorUtils.setAlphaComponent(color, 96)
    )
    return ColorStateList(states, colors)
}


/**
 * disabledAlpha defaults to 0.7 and only affects the disabled entry.
 */
fun MaterialButton.applyBackgroundColor(@ColorInt color: Int, disabledAlpha: Float = 0.7f) {
    ViewCompat.setBackgroundTintList(this, createBackgroundColorStateList(color, disabledAlpha))
}

fun MaterialButton.applyStrokeColor(@ColorInt color: Int, disabledAlpha: Float = 0.7f) {
    strokeColor = createStrokeColorStateList(color, disabledAlpha)
}

fun MaterialButton.applyTextColor(@ColorInt color: Int) {
    setTextColor(createTextColorStateList(color))
}

fun MaterialButton.applyIconColor(@ColorInt color: Int) {
    iconTint = createIconColorStateList(color)
}

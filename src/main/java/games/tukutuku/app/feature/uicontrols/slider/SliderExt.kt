/*
 * Lets any Material slider take a thumb color that turns grey when disabled.
 */
@file:JvmName("SliderKt")

package games.tukutuku.app.feature.uicontrols.slider

import androidx.annotation.ColorInt

fun com.google.android.material.slider.Slider.applyThumbColor(@ColorInt color: Int) {
    thumbTintList = createThumbColorStateList(color)
}

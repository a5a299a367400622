/*
 * Sets up a Material slider with a fixed look: no value label, no halo, no ticks, a dark-red thumb
 * with a white stroke, and a white active track. Each of the three constructors applies the same
 * settings after calling its super constructor. Sizes are passed through dpToPx, and the colors
 * come from the state lists in SliderColors.
 */
package games.tukutuku.app.feature.uicontrols.slider

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.slider.LabelFormatter

import games.tukutuku.app.core.dpToPx

class Slider : com.google.android.material.slider.Slider {
    constructor(context: Context) : super(context) {
        labelBehavior = LabelFormatter.LABEL_GONE
        haloRadius = 0
        thumbElevation = dpToPx(8f).toFloat()
        thumbRadius = dpToPx(12f)
        thumbStrokeWidth = dpToPx(3f).toFloat()
        isTickVisible = false
        trackHeight = dpToPx(10f)
        // The thumb fill and stroke both come from createThumbColorStateList, so when the slider
        // is disabled they turn white at alpha 96.
        thumbTintList = createThumbStrokeColorStateList(0xFF741211.toInt())
        thumbStrokeColor = createThumbStrokeColorStateList(0xFFFFFFFF.toInt())
        trackTintList = createTrackActiveColorStateList(0xFFFFFFFF.toInt())
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // These lines run after super has read the XML attributes, so they replace any XML values
        // set for these properties.
        labelBehavior = LabelFormatter.LABEL_GONE
        haloRadius = 0
        thumbElevation = dpToPx(8f).toFloat()
        thumbRadius = dpToPx(12f)
        thumbStrokeWidth = dpToPx(3f).toFloat()
        isTickVisible = false
        trackHeight = dpToPx(10f)
        thumbTintList = createThumbStrokeColorStateList(0xFF741211.toInt())
        thumbStrokeColor = createThumbStrokeColorStateList(0xFFFFFFFF.toInt())
        trackTintList = createTrackActiveColorStateList(0xFFFFFFFF.toInt())
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        labelBehavior = LabelFormatter.LABEL_GONE
        haloRadius = 0
        thumbElevation = dpToPx(8f).toFloat()
        thumbRadius = dpToPx(12f)
        thumbStrokeWidth = dpToPx(3f).toFloat()
        isTickVisible = false
        trackHeight = dpToPx(10f)
        thumbTintList = createThumbStrokeColorStateList(0xFF741211.toInt())
        thumbStrokeColor = createThumbStrokeColorStateList(0xFFFFFFFF.toInt())
        trackTintList = createTrackActiveColorStateList(0xFFFFFFFF.toInt())
    }
}

/*
 * Draws a dome-shaped menu background: a full rectangle in the secondary color, then the upper
 * half of an oversized ellipse filled with the main color and outlined by a stroke, then a
 * rectangle in the main color over the lower part. The three Paint objects hold the drawing state.
 * Each public color or width property writes into its Paint and calls invalidate, so the next draw
 * uses the new value. Measuring uses the suggested minimum size plus padding, clamped by the
 * parent's constraints.
 */
package games.tukutuku.app.feature.uicontrols

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import games.tukutuku.app.core.dpToPx
import kotlin.math.min
import timber.log.Timber

class MenuArc : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    private val shadowPaint = Paint().apply {
        color = DefaultShadowColor
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(DefaultShadowWidth).toFloat()
        isAntiAlias = true
    }
    private val secondaryPaint = Paint().apply {
        color = DefaultRectColor
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val paint = Paint().apply {
        color = DefaultArcColor
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * Each setter keeps its Paint in sync with the stored value and requests a redraw, so changes
     * show without extra calls.
     */
    var shadowColor: Int = DefaultShadowColor
        set(value) {
            field = value
            shadowPaint.color = value
            invalidate()
        }

    var color: Int = DefaultArcColor
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }

    var secondaryColor: Int = DefaultRectColor
        set(value) {
            field = value
            secondaryPaint.color = value
            invalidate()
        }

    /**
     * The default is converted from dp once, but values set later are used as raw pixels for the
     * stroke width.
     */
    var shadowWidth: Float = dpToPx(DefaultShadowWidth).toFloat()
        set(value) {
            field = value
            shadowPaint.strokeWidth = value
            invalidate()
        }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // The oval is made wider than the view by 13.5% of the width on each side, so the curve
        // meets the side edges partway up rather than at the corners; with width 400 the oval
        // spans from -54 to 454.
        val sideMargin = width * 0.135f
        // A stroke is centered on its path, so the oval's top is moved down by half the stroke
        // width to keep the outline's upper half from being clipped.
        val strokeMargin = shadowWidth / 2

        // The whole view is filled first, so the corners outside the dome keep the secondary
        // color.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), secondaryPaint)
        with(Rect(-sideMargin.toInt(), strokeMargin.toInt(), (width + sideMargin).toInt(), height)) {
            val arc = RectF(this)
            // A sweep of -180 degrees from 0 traces the upper half of the oval, and useCenter=true
            // fills it as a closed half-ellipse.
            canvas.drawArc(arc, 0f, -180f, true, paint)
            // useCenter=false strokes only the curve, without lines to the center.
            canvas.drawArc(arc, 0f, -180f, false, shadowPaint)
        }
        // Covers the oval's lower half with the main color, starting strokeMargin above the oval's
        // center line; with height 200 and strokeMargin 16, the center is at 108 and the rectangle
        // starts at 92.
        canvas.drawRect(0f, (height - strokeMargin) / 2, width.toFloat(), height.toFloat(), paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = suggestedMinimumWidth + paddingLeft + paddingRight
        val desiredHeight = suggestedMinimumHeight + paddingTop + paddingBottom

        val widthSize: Int = measureDimension(desiredWidth, widthMeasureSpec)
        val heightSize: Int = measureDimension(desiredHeight, heightMeasureSpec)

        setMeasuredDimension(widthSize, heightSize)
    }

    /**
     * EXACTLY returns the parent's size, AT_MOST returns the smaller of the desired and allowed
     * sizes, and any other mode returns the desired size; a desired size of 40 under AT_MOST 30
     * gives 30 and logs an error.
     */
    private fun measureDimension(desiredSize: Int, measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        val result = when (specMode) {
            MeasureSpec.EXACTLY -> specSize
            MeasureSpec.AT_MOST -> min(desiredSize, specSize)
            else -> desiredSize
        }

        if (result < desiredSize)  Timber.e("The view is too small, the content might get cut")

        return result
    }

    companion object {

        private const val DefaultArcColor = 0xFFD5D5D5.toInt()
        private const val DefaultRectColor = 0xFF1686CB.toInt()
        private const val DefaultShadowColor = 0xFF0B6AA5.toInt()
        private const val DefaultShadowWidth = 16f
    }
}

/*
 * Draws one filled shape in a single color: the top half is a rectangle and the bottom half is
 * half of an ellipse that is wider than the view. Measurement only uses padding and the suggested
 * minimum size, so the layout usually has to give it a fixed or bounded size.
 */
package games.tukutuku.app.feature.uicontrols.offsetcircle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min
import timber.log.Timber

class OffsetCircle : View {

    private val paint = Paint().apply {
        color = Color.RED
        isAntiAlias = true
    }

    /**
     * Drawing uses the paint's color, which stays red until this property is first assigned; each
     * assignment also updates the paint.
     */
    var color: Int = Color.BLACK
        set(value) {
            paint.color = value
            field = value
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The arc's oval overhangs each side by 13.5% of the width: at width 100 it spans -13.5 to
        // 113.5. Sweeping 0 to 180 degrees with the center included fills the lower half of that
        // oval, and the rectangle fills the upper half.
        val offset = width * 0.135f
        canvas.drawArc(
            -offset,
            0f,
            width.toFloat() + offset,
            height.toFloat(),
            0f,
            180f,
            true,
            paint
        )
        canvas.drawRect(0f, 0f, width.toFloat(), height / 2f, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = suggestedMinimumWidth + paddingLeft + paddingRight
        val desiredHeight = suggestedMinimumHeight + paddingTop + paddingBottom
        setMeasuredDimension(
            measureDimension(desiredWidth, widthMeasureSpec),
            measureDimension(desiredHeight, heightMeasureSpec)
        )
    }

    private fun measureDimension(desiredSize: Int, measureSpec: Int): Int {
        var result: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        // With an AT_MOST limit of 30 and a desired size of 40, the result is 30 and the warning
        // below is logged; UNSPECIFIED returns the desired size.
        result = when (specMode) {
            MeasureSpec.EXACTLY -> specSize
            MeasureSpec.AT_MOST -> min(desiredSize, specSize)
            else -> desiredSize
        }

        // If the content is bigger than the available size, we let it be cut.
        if (result < desiredSize) {
            Timber.e("The view is too small, the content might get cut")
        }

        return result
    }
}

package games.tukutuku.app.feature.uicontrols.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import kotlin.math.min

import timber.log.Timber

class DialogArc : View {

    private val paint = Paint().apply {
        color = Color.RED
        isAntiAlias = true
    }
    private var color: Int = Color.BLACK

    /**
     * Fills the lower half of an ellipse centred on the top edge: the oval spans -height..height
     * and the 0..180 sweep runs through the bottom. The oval also reaches 5% past each side, so
     * the curve meets the side edges below the top corners. With width 400 it spans -20..420 and
     * crosses x=0 at about 0.42 of the height.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val extraPaddingHorizontal = width * .05f

        canvas.drawArc(
            -extraPaddingHorizontal, -height.toFloat(),
            width.toFloat() + extraPaddingHorizontal, height.toFloat(),
            0f, 180f, true, paint
        )
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    fun setColor(value: Int) {
        // paint carries the colour used in draw, and color mirrors it for getColor.
        paint.color = value
        color = value
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth: Int = suggestedMinimumWidth + paddingLeft + paddingRight
        val desiredHeight: Int = suggestedMinimumHeight + paddingTop + paddingBottom
        val measuredWidth: Int = measureDimension(desiredWidth, widthMeasureSpec)
        val measuredHeight = measureDimension(desiredHeight, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    private fun measureDimension(desiredSize: Int, measureSpec: Int): Int {
        var result = 0

        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            //We were told how big to be
            result = specSize
        } else if (specMode == MeasureSpec.AT_MOST) {
            //We can take the desired size, but no more than the given size
            result = min(desiredSize, specSize)
        } else {
            //If we received MeasureSpec.UNSPECIFIED we can take the desired size
            result = desiredSize
        }

        // This only logs. In EXACTLY mode the parent's size is kept even when it is below the
        // padding plus the minimum size.
        if (result < desiredSize) {
            //Our view is too small to represent its content properly, the view content might
            //get cut off unexpectedly.
            Timber.e("The view is too small, the content might get cut")
        }

        return result
    }

    fun getColor(): Int {
        return color
    }
}

/*
 * A custom View that draws a countdown bar: a rounded, shadowed box with diagonal stripes that
 * scroll without stopping, a plain cover that hides the stripes from the progress edge to the
 * right, and the remaining time as text. The countdown animator moves progress from its current
 * value to 0, and the refill animator moves it back to 1. Both animators write progress on every
 * frame and invalidate, so onDraw only reads that state. The public start, stop and reset calls
 * choose which animator runs, and each refuses to act while a refill is running. A separate idle
 * animator moves the stripe offset and is tied to attachment and visibility, and SavedState
 * carries the countdown across recreation.
 */
package games.tukutuku.app.feature.uicontrols.progressbar

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.withSave
import games.tukutuku.app.core.dpToPx
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.math.sqrt

class Bar : View {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Fired from the countdown animator's end listener. ValueAnimator also sends onAnimationEnd
     * after cancel(), so reset() clears this for the duration of its own cancel.
     */
    var onCountdownFinished: (() -> Unit)? = null
    var onRefilled: (() -> Unit)? = null

    /**
     * Idle stripe-scrolling animator. It is null until the view is first shown visible and is
     * cancelled on detach or hide.
     */
    private var animator: ValueAnimator? = null

    /**
     * Set after a state restore so that the next start() runs the animator rebuilt from saved
     * progress instead of creating a new one. Both start() and reset() clear it.
     */
    private var reuseExistingAnimator: Boolean = false

    var showDecimalTime: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Offset of the first stripe along the rotated x axis, driven by the idle animator from 0 down
     * to -extraShapes * rhombiWidth.
     */
    private var startingPoint: Int = 0

    var typeface: Typeface? = null
        set(value) {
            field = value
            textPaint.typeface = value
            invalidate()
        }

    /**
     * Reflects only the countdown animator, so a running refill does not count.
     */
    val isRunning get() = countDownAnimator.isRunning

    var cornerRadius: Float = context.dpToPx(8f)
        set(value) {
            field = value
            invalidate()
        }

    var strokeWidth: Float = context.dpToPx(6f)
        set(value) {
            field = value
            invalidate()
        }

    // Rhombi
    var primaryRhombusColor: Int = 0xFF740A0A.toInt()
        set(value) {
            field = value
            primaryRhombusPaint.color = value
            invalidate()
        }

    var secondaryRhombusColor: Int = ColorUtils.setAlphaComponent(0xFFFFFFFF.toInt(), 25)
        set(value) {
            field = value
            secondaryRhombusPaint.color = value
            invalidate()
        }
    /**
     * Read on every draw, but their setters do not invalidate. The idle animation's end offset is
     * computed from these widths only when that animation starts.
     */
    var primaryRhombusWidth: Float = context.dpToPx(30f)
    var secondaryRhombusWidth: Float = context.dpToPx(30f)

    // Shadow
    private val shadowWidth: Int = dpToPx(1f)
    var shadowColor: Int = 0xFF000000.toInt()
        set(value) {
            field = value
            shadowPaint.color = value
            invalidate()
        }

    // Bar
    var countdownDuration: Long = 2000
        set(value) {
            if (field != value) {
                field = value
                reset()
            }
        }
    /**
     * A refill from 0 takes this long, and it is scaled down by how full the bar already is.
     */
    private val refillTime = 300 //ms

    /**
     * 1 means full and 0 means empty. It is written only by the animators' update listener and by
     * state restore.
     */
    var progress: Float = 1f
        private set

    /**
     * These lambdas read the public callbacks when they are invoked, not when they are created, so
     * reassigning onRefilled or onCountdownFinished later still takes effect.
     */
    private val onRefillEndInternalAction: (Animator) -> Unit = { onRefilled?.invoke() }

    private val onCountdownEndInternalAction: (Animator) -> Unit =
        { onCountdownFinished?.invoke() }

    /**
     * These initializers depend on countdownDuration, progress and the end actions above, so they
     * must stay below those declarations. At construction progress is 1, which gives the refill
     * animator a duration of 0.
     */
    private var countDownAnimator: ValueAnimator = createCountdownAnimator()

    private var refillAnimator: ValueAnimator = createRefillAnimator()

    // Paints
    private val primaryRhombusPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = primaryRhombusColor
    }

    private val secondaryRhombusPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = secondaryRhombusColor
    }

    private val backgroundBoxPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = 0xFFD5D5D5.toInt()
    }

    private val backgroundBoxStrokePaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        // The stroke width is copied once here, so later strokeWidth changes move the geometry but
        // leave this paint's width as it was.
        strokeWidth = this@Bar.strokeWidth
        color = 0xFFFFFFFF.toInt()
    }

    private val shadowPaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = 0xFF000000.toInt()
    }

    /**
     * X position of the seconds text, measured from the view's left edge.
     */
    private val textMargin = dpToPx(16f).toFloat()

    private val textPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = 0xFFF4F4F4.toInt()
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            32f,
            resources.displayMetrics
        )
    }

    // Extra shapes to compensate for the scrolling startingPoint.
    private val extraShapes = 2

    /**
     * Recomputed on each access, inset by strokeWidth on every side plus shadowWidth at the
     * bottom. For example, a 300×60 px view with stroke 6 and shadow 1 gives (6, 6, 294, 53).
     */
    private val availableSpace: RectF
        get() {
            val left = 0f + strokeWidth
            val top = 0f + strokeWidth
            val right = width - strokeWidth
            val bottom = height - strokeWidth - shadowWidth
            return RectF(left, top, right, bottom)
        }

    /**
     * One full period of the stripe pattern: a primary band followed by a secondary band.
     */
    private val rhombiWidth
        get() = primaryRhombusWidth + secondaryRhombusWidth

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopIdleAnimation()
    }

    private fun stopIdleAnimation() {
        animator?.cancel()
    }

    /**
     * The view must be visible both itself and in its window. The check for an already running
     * animator makes repeated calls from attach and the visibility hooks harmless.
     */
    private fun startIdleAnimation() {
        val isVisible = visibility == VISIBLE && windowVisibility == VISIBLE
        if (!isVisible) return

        val isAlreadyRunning = animator?.isRunning == true
        if (isAlreadyRunning) return

        // The scroll distance is exactly extraShapes whole pattern periods, so the jump back to 0
        // on RESTART lands on an identical picture and the loop looks seamless.
        this.animator = ValueAnimator.ofInt(0, (-extraShapes * rhombiWidth).toInt()).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = 4000
            addUpdateListener {
                startingPoint = it.animatedValue as Int
                invalidate()
            }
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startIdleAnimation()
    }

    /**
     * Both visibility hooks and attachment can fire for the same change. Start and stop are
     * idempotent, so duplicates are harmless.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)

        if (isVisible) {
            startIdleAnimation()
        } else {
            stopIdleAnimation()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            startIdleAnimation()
        } else {
            stopIdleAnimation()
        }
    }

    /**
     * Padding is ignored. With wrap_content the size is the smaller of the suggested minimum and
     * the space offered, so without a minimum size or a background the bar measures 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val intrinsicWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> min(suggestedMinimumWidth, widthSize)
            else -> suggestedMinimumWidth
        }

        val intrinsicHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> min(suggestedMinimumHeight, heightSize)
            else -> suggestedMinimumHeight
        }

        setMeasuredDimension(intrinsicWidth, intrinsicHeight)
    }

    /**
     * Layers are painted back to front: box, stripes, cover hiding the spent part, then text on
     * top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBoundingBox(canvas)
        drawRhombi(canvas)
        drawProgress(canvas)
        drawText(canvas)
    }

    /**
     * The stroke is centred on availableSpace, so half of it lies outside. With height 60, stroke
     * 6 and shadow 1, the stroke's outer bottom edge is at 56, leaving a 4 px shadow strip visible
     * down to 60.
     */
    private fun drawBoundingBox(canvas: Canvas) {
        val availableSpaceRect = RectF(availableSpace)

        val boundingBoxPaddedRect =
            RectF(
                availableSpaceRect.left + strokeWidth / 2,
                availableSpaceRect.top + strokeWidth / 2,
                availableSpaceRect.right - strokeWidth / 2,
                availableSpaceRect.bottom - strokeWidth / 2
            )

        val shadowLeft = 0f + strokeWidth / 2
        val shadowTop = height / 2f
        val shadowRight = width - strokeWidth / 2
        val shadowBottom = height.toFloat()

        canvas.drawRoundRect(
            /* left = */ shadowLeft,
            /* top = */ shadowTop,
            /* right = */ shadowRight,
            /* bottom = */ shadowBottom,
            /* rx = */ cornerRadius,
            /* ry = */ cornerRadius,
            /* paint = */ shadowPaint
        )

        canvas.drawRoundRect(
            /* rect = */ availableSpaceRect,
            /* rx = */ cornerRadius,
            /* ry = */ cornerRadius,
            /* paint = */ backgroundBoxStrokePaint
        )


        // The fill is inset by half the stroke, so it starts exactly at the stroke's inner edge.
        canvas.drawRoundRect(
            /* rect = */ boundingBoxPaddedRect,
            /* rx = */ cornerRadius,
            /* ry = */ cornerRadius,
            /* paint = */ backgroundBoxPaint
        )
    }

    /**
     * Vertical bands are drawn on a canvas rotated 30° about the origin, which turns them into
     * slanted stripes. The bands reach from -0.5 to 1.5 times the view diagonal so that they still
     * cover the whole box after rotation.
     */
    private fun drawRhombi(canvas: Canvas) {
        val clippingPath = Path().apply {
            addRoundRect(
                availableSpace,
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
            )
        }

        val maxLength = sqrt(width.toDouble().pow(2.0) + height.toDouble().pow(2.0)).toFloat()
        // For a 300×60 px view with a 120 px period, the diagonal is about 305.9, which rounds to
        // 3, plus 2 gives 5. The inclusive loop then draws 6 periods, enough to fill the box after
        // scrolling 2 periods left.
        val totalVisibleRhombi =
            ((maxLength / rhombiWidth).roundToInt() + extraShapes)

        canvas.withSave {
            clipPath(clippingPath)
            withSave {
                rotate(30f, 0f, 0f)

                for (i in 0..(totalVisibleRhombi)) {
                    val leftPoint = startingPoint + i * (primaryRhombusWidth + secondaryRhombusWidth)
                    val middlePoint = leftPoint + primaryRhombusWidth

                    val topPoint = -0.5f * maxLength
                    val bottomPoint = 1.5f * maxLength

                    canvas.drawRect(leftPoint, topPoint, middlePoint, bottomPoint, primaryRhombusPaint)
                    // The secondary band is filled with the primary paint first, so a translucent
                    // secondary colour, such as the default with alpha 25, is blended over the
                    // primary colour and not over the background.
                    canvas.drawRect(
                        middlePoint,
                        topPoint,
                        middlePoint + secondaryRhombusWidth,
                        bottomPoint,
                        primaryRhombusPaint
                    )
                    canvas.drawRect(
                        middlePoint,
                        topPoint,
                        middlePoint + secondaryRhombusWidth,
                        bottomPoint,
                        secondaryRhombusPaint
                    )
                }
            }
        }
    }

    private fun drawProgress(canvas: Canvas) {
        // Progress is scaled by the full view width, not by availableSpace. For example, progress
        // 0.5 on a 300 px view starts the cover at x = 150.
        val progressWidth = progress * width
        val clippingPath = Path().apply {
            addRoundRect(
                availableSpace,
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
            )
        }
        canvas.withSave {
            clipPath(clippingPath)
            drawProgressCover(
                /* canvas = */ canvas,
                /* left = */ progressWidth,
                /* top = */ availableSpace.top,
                /* right = */ availableSpace.right,
                /* bottom = */ availableSpace.bottom

            )
        }
    }

    /**
     * The right side has normal rounded corners. The left side runs through (left, bottom), bulges
     * in to x = left + cornerRadius along the middle, and meets (left, top). Because the cover
     * recedes there, the uncovered stripes end in a rounded leading edge, and close() draws the
     * top edge back to the start.
     */
    private fun drawProgressCover(
        canvas: Canvas,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ) {
        val path = Path().apply {
            val startX = right - cornerRadius * 2
            moveTo(startX, top)
            arcTo(startX, top, right, top + cornerRadius * 2, 270f, 90f, false)
            lineTo(right, bottom - cornerRadius * 2)
            arcTo(startX, bottom - cornerRadius * 2, right, bottom, 0f, 90f, false)
            lineTo(left - cornerRadius, bottom)
            arcTo(
                left - cornerRadius,
                bottom - cornerRadius * 2,
                left + cornerRadius,
                bottom,
                90f,
                -90f,
                false
            )
            lineTo(left + cornerRadius, top + cornerRadius * 2)
            arcTo(
                left - cornerRadius,
                top,
                left + cornerRadius,
                top + cornerRadius * 2,
                0f,
                -90f,
                false
            )
            close()
        }
        canvas.drawPath(path, backgroundBoxPaint)
    }

    private fun drawText(canvas: Canvas) {

        val defaultTextSize = textPaint.textSize
        val changedTextSize = defaultTextSize * 0.52f

        // For example, progress 0.6173 with a 2000 ms duration gives 1234.6, which rounds to 1235
        // ms, so the text reads "1" and ".23" (235 / 10 = 23 hundredths).
        val remainingTime = progress * countdownDuration
        val remainingMillis = remainingTime.roundToLong()
        val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis).toString()
        val decimalSeconds = String.format(".%02d", remainingMillis % 1000 / 10)

        val widthOfFirstText = textPaint.measureText(seconds)

        val textBounds = Rect()
        textPaint.getTextBounds(seconds, 0, seconds.length, textBounds)

        val textHeight = textBounds.height()
        // The baseline sits half of the seconds text's glyph height below the view's centre, which
        // centres the digits vertically.
        val textYCoord = height / 2f + textHeight / 2f

        canvas.drawText(
            /* text = */ seconds,
            /* x = */ textMargin,
            /* y = */ textYCoord,
            /* paint = */ textPaint
        )
        if (showDecimalTime) {
            // The paint is shared by every draw, so its size is shrunk only for the decimal part
            // and restored right after.
            textPaint.textSize = changedTextSize
            canvas.drawText(
                /* text = */ decimalSeconds,
                /* x = */ textMargin + widthOfFirstText,
                /* y = */ textYCoord,
                /* paint = */ textPaint
            )
            textPaint.textSize = defaultTextSize
        }
    }

    private fun createRefillAnimator(): ValueAnimator {
        // For example, refilling from progress 0.25 takes 300 × 0.75 = 225 ms.
        val diff = (refillTime * (1 - progress)).roundToLong()
        return prepareAnimator(progress, 1f).setDuration(diff).apply {
            doOnEnd { onRefillEndInternalAction.invoke(it) }
        }
    }

    /**
     * Shared by the countdown and refill animators. Both write the same progress field, which is
     * why start, stop and reset each refuse to act while a refill runs.
     */
    private fun prepareAnimator(from: Float, to: Float): ValueAnimator {
        return ValueAnimator.ofFloat(from, to).apply {
            interpolator = LinearInterpolator()
            addUpdateListener { valueAnimator ->
                progress = valueAnimator.animatedValue as Float
                invalidate()
            }
        }
    }

    private fun createCountdownAnimator(initialValueFrom: Float = 0f): ValueAnimator {
        //preferred duration depending on the remaining progress
        val duration = (countdownDuration * progress).roundToLong()

        return prepareAnimator(progress, 0f).setDuration(duration).apply {
            doOnEnd { onCountdownEndInternalAction.invoke(it) }
        }
    }

    fun start() {
        // An empty bar needs reset() before it can run again. A paused countdown resumes from
        // where it stopped, and otherwise a new animator starts from the current progress.
        if (progress == 0f || refillAnimator.isRunning) return
        if (countDownAnimator.isPaused) {
            countDownAnimator.resume()
        } else if (!countDownAnimator.isRunning) {
            // Fresh Countdown start, use fresh animator
            if (!reuseExistingAnimator) {
                countDownAnimator = createCountdownAnimator()
            }
            countDownAnimator.start()
            reuseExistingAnimator = false
        }
    }

    fun stop() {
        // The countdown is paused, not cancelled, so start() can resume it and no end callback
        // fires.
        if (refillAnimator.isRunning) return
        countDownAnimator.pause()
    }

    fun reset() {
        // Nothing happens when the bar is already full or already refilling. The refill always
        // starts from the current progress.
        if (progress == 1f || refillAnimator.isRunning) return
        if (countDownAnimator.isRunning) {
            // This listener only logs the cancellation.
            countDownAnimator.doOnCancel {
                Log.v("Bar", "cancelled")
            }

            // Suppress the finished callback while cancelling
            val onFinishedTriggerTemp = onCountdownFinished
            onCountdownFinished = null
            countDownAnimator.cancel()
            onCountdownFinished = onFinishedTriggerTemp
        }
        refillAnimator = createRefillAnimator()
        refillAnimator.start()
        reuseExistingAnimator = false
    }

    override fun onSaveInstanceState(): Parcelable? {
        val state = super.onSaveInstanceState()
        return state?.let {
            val savedState = SavedState(state)
            // The running and paused flags are read before stop(), because stop() pauses the
            // countdown and would change them. Saving state therefore also pauses the bar.
            savedState.running = countDownAnimator.isRunning
            savedState.isPaused = countDownAnimator.isPaused
            stop()
            savedState.progress = progress
            savedState.isRefilling = refillAnimator.isRunning
            savedState.duration = countdownDuration
            savedState
        } ?: state
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        Log.v("Bar", "onRestoreInstanceState")

        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            val restoredRunningState = state.running
            val restoredPausedState = state.isPaused
            progress = state.progress

            // If a refill was in progress when state was saved, it is started again from the saved
            // progress. Otherwise the countdown animator is rebuilt but not started, and the next
            // start() will run it.
            if (state.isRefilling) {
                reset()
            } else {
                restoreAnimation(
                    progress = progress,
                    isRunning = restoredRunningState,
                    isPaused = restoredPausedState,
                )

                reuseExistingAnimator = true
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Builds the countdown animator the same way createCountdownAnimator does, but from the given
     * progress and without starting it.
     */
    private fun restoreAnimation(
        progress: Float,
        isRunning: Boolean,
        isPaused: Boolean
    ) {
        val duration = (countdownDuration * progress).roundToLong()
        countDownAnimator = prepareAnimator(progress, 0f)
            .setDuration(duration)
            .apply {
                doOnEnd { onCountdownEndInternalAction.invoke(it) }
            }
    }

    /**
     * The constructor must read fields in the same order writeToParcel writes them: one float,
     * three ints used as booleans, then one long.
     */
    class SavedState : BaseSavedState {
        var progress: Float = 1f
        var running: Boolean = false
        var isPaused: Boolean = false
        var isRefilling: Boolean = false
        var duration: Long = 0L

        constructor(source: Parcel) : super(source) {
            progress = source.readFloat()
            running = source.readInt() == 1
            isPaused = source.readInt() == 1
            isRefilling = source.readInt() == 1
            duration = source.readLong()
        }

        constructor(superState: Parcelable) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeFloat(progress)
            out.writeInt(if (running) 1 else 0)
            out.writeInt(if (isPaused) 1 else 0)
            out.writeInt(if (isRefilling) 1 else 0)
            out.writeLong(duration)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        private val decimalFormat = DecimalFormat("#.00")
    }
}

/*
 * Builds property animations that flip cards around the Y axis or throw a card off screen. Each
 * factory returns a fresh AnimatorSet whose animators target a new, unattached View, so the set
 * has no visible effect until it gets a real target. An Out set hides its view at 250 ms and the
 * In set of the same side shows its view then, so running them together swaps the faces while they
 * are edge-on.
 */
package games.tukutuku.app.feature.uicontrols.carddeck

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator

import games.tukutuku.app.core.dpToPx

class FlipAnimators(
    val parent: View
) {
    private val duration = 500L
    private val durationHalf = duration / 2

    private val screenSize = fetchScreenSize()

    /**
     * parent.context must be an Activity, or the cast throws ClassCastException. The size is read
     * once, so later window changes are not seen.
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun fetchScreenSize(): Rect {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = (parent.context as Activity).windowManager.currentWindowMetrics
            windowMetrics.bounds
        } else {
            val display = (parent.context as Activity).windowManager.defaultDisplay
            val point = Point()
            display.getSize(point)
            Rect(0, 0, point.x, point.y)
        }
    }

    /**
     * Flip left view in and right view away.
     */
    fun createFlipRightInAnimator(): AnimatorSet {
        // The view is hidden at once, turns from -180° to 0° over 500 ms, and reappears at 250 ms,
        // when the shared AccelerateDecelerate interpolator puts it at -90°, edge-on.
        val view = View(parent.context)

        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(0L),
                ObjectAnimator.ofFloat(view, "rotationY", -180f, 0f).setDuration(this@FlipAnimators.duration),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(0).delayStartBy(durationHalf)
            )
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    /**
     * Mirror of the In flip: turns 0° to 180° and hides the view at 250 ms, edge-on at 90°.
     */
    fun createFlipRightOutAnimator(): AnimatorSet {
        val view = View(parent.context)

        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, "rotationY", 0f, 180f).setDuration(this@FlipAnimators.duration),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(0).delayStartBy(durationHalf)
            )
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    /**
     * Same as the right-in set but starts from +180°, matching createFlipLeftOutAnimator's turn to
     * -180°.
     */
    fun createFlipLeftInAnimator(): AnimatorSet {
        val view = View(parent.context)

        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(0),
                ObjectAnimator.ofFloat(view, "rotationY", 180f, 0f).setDuration(this@FlipAnimators.duration),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(0).delayStartBy(durationHalf)
            )
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    fun createFlipLeftOutAnimator(): AnimatorSet {
        val view = View(parent.context)

        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, "rotationY", 0f, -180f).setDuration(this@FlipAnimators.duration),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(0).delayStartBy(durationHalf)
            )
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    /**
     * The set's 500 ms replaces each child's duration, and values spread evenly over it. Rotation
     * reaches -90° in the last 125 ms; translationX dips to -15 dp, then ends one screen width
     * away (±1080 px on a 1080 px screen, sign from toRight); translationY rises 20% of the height
     * in the last third; scale drops to 0.75 in the last ninth.
     */
    fun createThrowAwayFakeCardAnimator(toRight: Boolean): AnimatorSet {
        val context = parent.context
        val view = View(context)

        return AnimatorSet().apply {
            duration = 500L
            interpolator = DecelerateInterpolator()
            val (screenX: Int, screenY: Int) = screenSize.width() to screenSize.height()

            playTogether(
                ObjectAnimator.ofFloat(view, "rotation", 0f, 4f, 0f, -3f, -90f),
                ObjectAnimator.ofFloat(view, "translationX", 0f, -context.dpToPx(15f), context.dpToPx(5f), if (toRight) screenX.toFloat() else -screenX.toFloat()),
                ObjectAnimator.ofFloat(view, "translationY", 0f, 0f, 0f, -screenY * .2f),
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, .75f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, .75f)
            )
        }
    }
}

/**
 * Sets startDelay and returns the same animator for inline chaining; the delay counts from the
 * start of the set.
 */
private fun ValueAnimator.delayStartBy(startDelay: Long): ValueAnimator {
    this.startDelay = startDelay
    return this
}

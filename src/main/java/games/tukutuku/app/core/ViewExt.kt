/*
 * Ready-made view animations built from the ViewAnimator helpers: a one-off bounce and an endless
 * alpha pulse, each returned unstarted.
 */
package games.tukutuku.app.core

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.animation.addListener

fun View.bounce(duration: Long = 150, scale: Float = 1.1f): Animator {
    // With one value, each animator starts from the current scale. Repeat 1 with REVERSE plays out
    // and back, so the default bounce lasts 2 × 150 = 300 ms.
    return animate(
        floatAnimatorOf(
            propertyName = "scaleX", scale
        ).repeat(1).withRepeatMode(ValueAnimator.REVERSE),
        floatAnimatorOf(
            propertyName = "scaleY", scale
        ).repeat(1).withRepeatMode(ValueAnimator.REVERSE)
    ).withInterpolator(interpolator = AccelerateDecelerateInterpolator()).setDuration(duration)
}

fun View.alphaAnimator(from: Float = 1f, to: Float = 0.7f, duration: Long = 1000): Animator {
    return ObjectAnimator.ofFloat(this, "alpha", from, to).apply {
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        this.duration = duration
        // Alpha is reset to 1 on cancel or end, since an infinite animation otherwise stops at
        // whatever alpha it reached.
        addListener(onCancel = { alpha = 1f })
        addListener(onEnd = { alpha = 1f })
    }
}

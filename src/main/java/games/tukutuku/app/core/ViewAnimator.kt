/*
 * Chainable helpers: create an ObjectAnimator on a named view property, set its repeat count, mode
 * and interpolator, and combine several into an AnimatorSet that plays them together.
 */
package games.tukutuku.app.core

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View

/**
 * Animations utils.
 */

fun View.floatAnimatorOf(
    propertyName: String, vararg values: Float
): ObjectAnimator {
    return ObjectAnimator.ofFloat(this, propertyName, *values)
}

fun ObjectAnimator.repeat(times: Int): ObjectAnimator {
    // repeatCount counts extra runs, so 1 plays the animation twice.
    repeatCount = times
    return this
}

fun ObjectAnimator.withRepeatMode(value: Int): ObjectAnimator {
    repeatMode = value
    return this
}

fun Animator.withInterpolator(interpolator: TimeInterpolator): Animator {
    this.interpolator = interpolator
    return this
}

fun animate(vararg animator: ObjectAnimator): AnimatorSet {
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(*animator)
    return animatorSet
}

package games.tukutuku.app.core

import android.content.Context
import android.util.TypedValue
import android.view.View

/**
 * Converts dp into px.
 */
fun Context.dpToPx(value: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value,
        resources.displayMetrics
    )
}

/**
 * Converts dp into px.
 */
fun Context.dpToPx(value: Int): Int {
    // toInt truncates toward zero, e.g. 3 dp at density 1.75 is 5.25, giving 5 px.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        1f * value,
        resources.displayMetrics
    ).toInt()
}

/**
 * Converts dp into px. Accounts for rounding.
 */
fun View.dpToPx(value: Float): Int {
    return context.dpToPx(value).round()
}

/**
 * This rounds half away from zero: 2.5 gives 3 and -2.5 gives -3.
 */
private fun Float.round(): Int {
    val offset = if (this < 0) -0.5f else 0.5f
    return (this + offset).toInt()
}

/*
 * Draws one round player token onto a canvas it is given: first a shadow circle shifted down, then
 * the colored circle, then an optional bitmap and an optional initial on top. The position is
 * mutable so the owner can move the token between draws; everything else is fixed when the token
 * is built.
 */
package games.tukutuku.app.feature.uicontrols.playerboard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.res.ResourcesCompat
import games.tukutuku.app.R
import games.tukutuku.app.core.dpToPx
import games.tukutuku.app.core.withAlpha

class PlayerTokenDrawable(
    private val parent: View,
    var x: Float,
    var y: Float,
    private val radius: Float,
    private val tokenColor: Int,
    private val shadowColor: Int,
    private val shadowYOffset: Int,
    private val bitmap: Bitmap?,
    private val initial: String?
) {

    private val shadowCirclePaint = Paint().apply {
        color = shadowColor
        isAntiAlias = true
    }

    private val playerCirclePaint = Paint().apply {
        color = tokenColor
        isAntiAlias = true
    }
    /**
     * The font and text size come from the parent view's context and are resolved once per token.
     */
    private val textPaint = Paint().apply {
        typeface =
            ResourcesCompat.getFont(parent.context, R.font.lobster_two_bold)
        textSize = parent.dpToPx(23f).toFloat()
        color = Color.BLACK.withAlpha(0.7f)
        textAlign = Paint.Align.CENTER
    }

    fun draw(canvas: Canvas) {
        canvas.drawCircle(x, y + shadowYOffset, radius, shadowCirclePaint)
        canvas.drawCircle(x, y, radius, playerCirclePaint)

        if (bitmap != null) {
            val source = null
            // With a null source rectangle, the whole bitmap is scaled into the circle's square
            // bounds.
            val dest =
                Rect(
                    (x - radius).toInt(),
                    (y - radius).toInt(),
                    (x + radius).toInt(),
                    (y + radius).toInt()
                )
            canvas.drawBitmap(bitmap, source, dest, null)
        }

        if (initial != null) {
            // The text is centered on x, with its baseline half a radius below the center.
            canvas.drawText(initial, x, y + radius / 2, textPaint)
        }
    }
}

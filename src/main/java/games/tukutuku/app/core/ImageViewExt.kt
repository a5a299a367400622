/*
 * Fills an ImageView with a tiled pattern: a vector drawable is rasterized to a square bitmap of
 * the given dp size and set to repeat on both axes.
 */
package games.tukutuku.app.core

import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

fun ImageView.setRepetitivePattern(@DrawableRes id: Int, size: Float) {
    val resources = context.resources
    val drawable: BitmapDrawable? = VectorDrawableCompat.create(resources, id, null)?.run {
        val sizeInPx: Int = this@setRepetitivePattern.dpToPx(size)
        BitmapDrawable(resources, toBitmap(sizeInPx, sizeInPx))
    }
    // If the resource can't be loaded as a vector drawable, drawable is null and the image is
    // cleared.
    drawable?.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
    setImageDrawable(drawable)
}

/*
 * Tints a view's LayerDrawable background, with layer 0 as shadow and layer 1 as face; views with
 * any other background are left unchanged.
 */
package games.tukutuku.app.feature.uicontrols.carddeck

import android.graphics.drawable.LayerDrawable
import android.view.View

fun View.tintCardDrawable(color: Int, shadowColor: Int) {
    (background as? LayerDrawable)?.let {
        // mutate() keeps the tint from reaching other views that share this drawable's state.
        it.getDrawable(0)
            .mutate()
            .setTint(shadowColor)
        it.getDrawable(1)
            .mutate()
            .setTint(color)
    }
}

fun View.tintLayerDrawableShadow(shadowColor: Int) {
    (background as? LayerDrawable)?.let {
        it.getDrawable(0)
            .mutate()
            .setTint(shadowColor)
    }
}

package games.tukutuku.app.screens.gamesettings.packlist

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the same gap of spacingPx at the outer edges and between the items of a grid with
 * spanCount columns. Each column takes a share of the side gaps, so every cell keeps the same
 * width: with 2 columns and 24 px, the left item gets 24 | 12 and the right one 12 | 24.
 */
class EvenSpaceDecoration(
    private val spanCount: Int,
    private val spacingPx: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount

        outRect.left = spacingPx - column * spacingPx / spanCount
        outRect.right = (column + 1) * spacingPx / spanCount
        // Only the first row gets a top gap; every row gets one below it.
        if (position < spanCount) {
            outRect.top = spacingPx
        }
        outRect.bottom = spacingPx
    }
}

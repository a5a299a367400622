/*
 * Shows a fixed list of three game tiles in a RecyclerView and reports taps through onGameClicked.
 * The parent's height is split evenly among the tiles. Because each position has its own view
 * type, onCreateViewHolder can size tiles by position, making the first two taller and the last
 * one shorter. onBindViewHolder styles each tile from its game's palette. It gives the last tile
 * its own layout: no shadow, an icon shifted down, clipping of its children and a smaller title
 * bottom margin.
 */
package games.tukutuku.app.feature.games.gamelist

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import games.tukutuku.app.R
import games.tukutuku.app.core.dpToPx
import games.tukutuku.app.core.inflate
import games.tukutuku.app.feature.colorpalette.CharadesPalette
import games.tukutuku.app.feature.colorpalette.SecondsPalette
import games.tukutuku.app.feature.colorpalette.TabooPalette
import games.tukutuku.app.feature.games.Game

import kotlin.math.floor

class GameListAdapter : RecyclerView.Adapter<GameListAdapter.ViewHolder>() {
    /**
     * The owner sets this, and while it is null, taps do nothing.
     */
    var onGameClicked: ((GameEntry) -> Unit)? = null

    /**
     * The list order is the screen order, and through getItemViewType it is also the view type of
     * each tile.
     */
    val games = listOf(
        GameEntry(
            game = Game.SECONDS,
            name = R.string.seconds_game_name,
            description = R.string.seconds_game_short_description,
            icon = R.drawable.ic_menu_seconds,
            palette = SecondsPalette
        ),
        GameEntry(
            game = Game.TABOO,
            name = R.string.taboo_game_name,
            description = R.string.taboo_game_short_description,
            icon = R.drawable.ic_menu_taboo,
            palette = TabooPalette
        ),
        GameEntry(
            game = Game.CHARADES,
            name = R.string.charades_game_name,
            description = R.string.charades_game_short_description,
            icon = R.drawable.ic_menu_questions,
            palette = CharadesPalette
        ),
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return parent.inflate(R.layout.row_game_tile).let { view ->
            val height =
                floor(parent.height.toDouble() / games.size).toInt()
            // The view type equals the position, so this branch covers the first two tiles.
            if (viewType < 2) {
                view.layoutParams.height = height + parent.dpToPx(10f)
            } else {
                view.layoutParams.height = height - parent.dpToPx(20f)
            }
            ViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val game = games[position]
        with(holder) {
            background.setBackgroundColor(game.palette.gameLight)
            // The last tile has no tile below it, so its shadow is hidden.
            shadow.isVisible = position != games.lastIndex
            shadow.setBackgroundColor(game.palette.gameShadowLight)
            icon.setImageResource(game.icon)
            // The icon is tinted black with an alpha of 102 out of 255.
            icon.imageTintList = ColorStateList.valueOf(ColorUtils.setAlphaComponent(Color.BLACK, 102))
            title.setText(game.name)
            description.setText(game.description)

            val isLastItem = position == games.lastIndex
            icon.translationY = if (isLastItem) icon.dpToPx(32f).toFloat() else 0f
            (itemView as ViewGroup).clipChildren = isLastItem

            // The current constraints are cloned, then only the title's bottom margin changes, and
            // the result is applied back. Both branches set the margin, so the view always matches
            // its position.
            ConstraintSet().also { set ->
                val marginBottom = if (isLastItem) title.dpToPx(8f) else title.dpToPx(28f)
                set.clone(itemView as ConstraintLayout)
                set.setMargin(title.id, ConstraintSet.BOTTOM, marginBottom)
                set.applyTo(itemView as ConstraintLayout)
            }
        }
    }

    override fun getItemCount(): Int = games.size

    override fun getItemViewType(position: Int): Int {
        // Every position gets a distinct view type, so a holder sized for one position is never
        // rebound at another.
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.imageView)
        val title: TextView = itemView.findViewById(R.id.titleTextView)
        val description: TextView = itemView.findViewById(R.id.descriptionTextView)
        val shadow: View = itemView.findViewById(R.id.shadow)
        val background: View = itemView.findViewById(R.id.background)

        init {
            itemView.setOnClickListener {
                // A holder whose item is being removed or is not yet laid out reports NO_POSITION.
                // This check avoids indexing the list with -1.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    onGameClicked?.invoke(games[bindingAdapterPosition])
                }
            }
        }

    }
}

/*
 * Shows packs as two-column cards in a RecyclerView and reports taps on them. setPacks diffs the
 * new list against the current one with PackDiffUtilCallback, replaces the contents and dispatches
 * only the changed rows. Each ViewHolder then binds one Pack, styled from colorPalette.
 * colorPalette must be assigned before the first holder is created, because the holder's init
 * reads it.
 */
package games.tukutuku.app.screens.gamesettings.packlist

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox

import games.tukutuku.app.R
import games.tukutuku.app.core.dpToPx
import games.tukutuku.app.core.setRepetitivePattern
import games.tukutuku.app.core.withAlpha
import games.tukutuku.app.feature.colorpalette.Palette
import games.tukutuku.app.feature.packs.lookups.SkuToIconLookup
import games.tukutuku.app.feature.uicontrols.carddeck.tintLayerDrawableShadow

import timber.log.Timber

import kotlin.math.roundToInt

class PackAdapter : RecyclerView.Adapter<PackAdapter.ViewHolder>() {

    var onPackClick: ((Pack) -> Unit)? = null
    private val packs = ArrayList<Pack>()
    lateinit var colorPalette: Palette

    fun setPacks(packs: List<Pack>) {
        // The diff is computed while this.packs still holds the old rows; if the list were cleared
        // first, every row would look newly inserted.
        val diffResult = DiffUtil.calculateDiff(PackDiffUtilCallback(this.packs, packs))
        this.packs.clear()
        this.packs.addAll(packs)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        Timber.v("onCreateViewHolder")
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_pack, parent, false)

        // Leaves three 12dp gaps (left, middle and right) around two columns. If dpToPx(12f) gives
        // 24 on a parent 1000 px wide, then 1000 - 72 = 928, which gives 464 px per card and 464 /
        // 1.3333334 ≈ 348 px of height.
        val availableWidth = parent.width - parent.dpToPx(12f) * 3
        val widthPerItem = availableWidth / 2f
        val heightPerItem = widthPerItem / 1.3333334f  // 4:3 aspect ratio
        view.layoutParams.width = widthPerItem.roundToInt()
        view.layoutParams.height = heightPerItem.roundToInt()
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(packs[position])
    }

    override fun getItemCount() = packs.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val title: TextView = itemView.findViewById(R.id.titleTextView)
        private val subtitle: TextView = itemView.findViewById(R.id.subtitleTextView)
        private val checkBox: MaterialCheckBox = itemView.findViewById(R.id.enabledCheckBox)
        private val root: MaterialCardView = itemView as MaterialCardView
        private val cardView: MaterialCardView = itemView.findViewById(R.id.container)
        private val desenImageView: ImageView = itemView.findViewById(R.id.desenImageView)
        private val purchasableImageView: ImageView = itemView.findViewById(R.id.purchasableImageView)

        init {
            // The position is read at tap time rather than captured at bind, so it follows later
            // moves; NO_POSITION, as happens while a row is being removed, is ignored.
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onPackClick?.invoke(packs[position])
                }
            }

            // These colours are set once per holder, so later palette changes only reach cardView
            // through bindData, not the outer card or the badge tint.
            root.setCardBackgroundColor(ColorStateList.valueOf(colorPalette.gameShadowDark))
            purchasableImageView.imageTintList = ColorStateList.valueOf(colorPalette.gameDark)
        }

        fun bindData(pack: Pack) {
            desenImageView.imageTintList = ColorStateList.valueOf(Color.WHITE.withAlpha(0.05f))
            val desenIcon = SkuToIconLookup.get(pack.id)
            // When no icon exists for this id, the image is cleared so that a recycled holder does
            // not keep the previous pack's pattern.
            desenIcon?.let {
                desenImageView.setRepetitivePattern(it, 32f)
            } ?: run {
                desenImageView.setImageDrawable(null)
            }

            if (pack is Pack.LocalPack) {

                title.text = pack.title
                subtitle.text = pack.description
                // The checkbox shows only for purchased packs, and the purchasable badge shows
                // only when the checkbox is hidden, that is, for unpurchased packs.
                checkBox.visibility = if (pack.isPurchased) View.VISIBLE else View.GONE
                checkBox.isChecked = pack.isEnabled
                purchasableImageView.visibility = if (checkBox.visibility == View.VISIBLE) View.GONE else View.VISIBLE

            } else if (pack is Pack.StorePack) {

                title.text = pack.title
                subtitle.text = pack.description
                checkBox.visibility = if (pack.isPurchased) View.VISIBLE else View.GONE
                // StorePack always reports isEnabled as false, so a purchased store pack shows an
                // unchecked box.
                checkBox.isChecked = pack.isEnabled
                purchasableImageView.visibility = if (pack.isPurchased) View.GONE else View.VISIBLE

                initPurchasableButton()
                purchasableImageView.tintLayerDrawableShadow(colorPalette.gameShadowDark)
            }

            // The inner card colour is applied only once a palette has been set; otherwise the
            // card keeps its earlier colour.
            if (this@PackAdapter::colorPalette.isInitialized) {
                cardView.setCardBackgroundColor(ColorStateList.valueOf(colorPalette.gameDark))
            }
        }

        private fun initPurchasableButton() {}
    }
}

/**
 * Packs are the same item when their ids match; the data classes' equals compares their contents.
 */
class PackDiffUtilCallback(
    private val oldPacks: List<Pack>,
    private val newPacks: List<Pack>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldPacks.size

    override fun getNewListSize() = newPacks.size

    /**
     * A StorePack's id is its sku, so a local pack and a store pack with the same id count as one
     * item; areContentsTheSame then reports a difference because the classes differ, and the row
     * is rebound.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldPacks[oldItemPosition].id == newPacks[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldPacks[oldItemPosition] == newPacks[newItemPosition]
}

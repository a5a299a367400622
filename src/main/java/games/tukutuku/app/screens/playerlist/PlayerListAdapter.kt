package games.tukutuku.app.screens.playerlist

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import games.tukutuku.app.R
import games.tukutuku.app.core.hideKeyboard
import games.tukutuku.app.databinding.RowPlayerBinding
import games.tukutuku.app.feature.colorpalette.Palette
import games.tukutuku.app.feature.uicontrols.carddeck.tintCardDrawable
import games.tukutuku.app.feature.uicontrols.carddeck.tintLayerDrawableShadow

class PlayerListAdapter : ListAdapter<PlayerEntry, PlayerListAdapter.ViewHolder>(DiffCallback()) {

    var onPlayerNameChange: ((Int, String) -> Unit)? = null

    lateinit var palette: Palette

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_player, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val item = this.getItem(position)
        val currentValue = holder.vb.editTextTextPersonName.text.toString()

        // Only fill an empty or unfocused field (a recycled row holds another player's name), so a
        // rebind after each name edit doesn't overwrite what the user is typing or reset the cursor.
        if (currentValue.isEmpty() || !holder.vb.editTextTextPersonName.isFocused)
            holder.vb.editTextTextPersonName.setText(item.name)

        holder.vb.editTextTextPersonName.tintLayerDrawableShadow(palette.gameShadowLight)
        holder.vb.editTextTextPersonName.setTextColor(palette.gameDark)

        // textCursorDrawable exists only from API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            holder.vb.editTextTextPersonName.textCursorDrawable?.setTint(palette.gameDark)
        }

        holder.vb.initialsTextView.text = item.initials

        holder.vb.initialsTextView.tintCardDrawable(item.color, palette.gameShadowLight)
        holder.vb.initialsTextView.setTextColor(palette.gameDark)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // no-op, binding happens in the overload with payloads
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val vb = RowPlayerBinding.bind(itemView)

        init {
            // Only the focused field reports, so text set during binding is not echoed back as a
            // user edit.
            vb.editTextTextPersonName.doAfterTextChanged { text ->
                if (vb.editTextTextPersonName.isFocused) {
                    val position = bindingAdapterPosition
                    // The position is NO_POSITION while the row is being removed or not yet laid
                    // out.
                    if (position != RecyclerView.NO_POSITION)
                        onPlayerNameChange?.invoke(position, text.toString())
                }
            }

            vb.editTextTextPersonName.setOnEditorActionListener { textView, _, _ ->
                if (bindingAdapterPosition == itemCount - 1) {
                    textView.hideKeyboard()
                    textView.clearFocus()
                }
                false
            }
        }
    }

    /**
     * Each player keeps its token color while its name is edited, so the color identifies the row.
     */
    class DiffCallback : DiffUtil.ItemCallback<PlayerEntry>() {
        override fun areItemsTheSame(oldItem: PlayerEntry, newItem: PlayerEntry) = oldItem.color == newItem.color

        override fun areContentsTheSame(oldItem: PlayerEntry, newItem: PlayerEntry) = oldItem == newItem

        // A payload rebinds the changed row in place, so the field being typed in keeps its cursor.
        override fun getChangePayload(oldItem: PlayerEntry, newItem: PlayerEntry): Any = newItem
    }
}

/*
 * Shows a list of slider settings as RecyclerView rows, each a label above a slider. setData
 * replaces the adapter's list, and onBindViewHolder hands each item to ViewHolder.bindViewModel.
 * That method colors the thumb, applies the config's range, step and start value, and installs a
 * listener that turns each slider change into the label text through the config's onValueChanged
 * callback.
 */
package games.tukutuku.app.screens.gamesettings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import games.tukutuku.app.R
import games.tukutuku.app.feature.text.setTextMessage
import games.tukutuku.app.feature.uicontrols.slider.Slider
import games.tukutuku.app.feature.uicontrols.slider.applyThumbColor

class SliderSettingsAdapter : RecyclerView.Adapter<SliderSettingsAdapter.ViewHolder>() {
    /**
     * The adapter's own copy of the items: setData clears it and copies the given elements in, so
     * later changes to the caller's list are not seen.
     */
    private val data = ArrayList<SliderViewModel>()

    fun setData(list: List<SliderViewModel>) {
        this.data.clear()
        this.data.addAll(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.row_slider_setting, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindViewModel(data[position])
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById(R.id.textView)
        var slider: Slider = itemView.findViewById(R.id.slider)

        fun bindViewModel(vm: SliderViewModel) {
            slider.applyThumbColor(vm.palette.gameDark)

            val config = vm.config

            // Holders are reused across rows, so the previous binding's listener is removed first;
            // otherwise moving this slider would also run the old row's callback.
            slider.clearOnChangeListeners()
            val onChangeListener = { _: com.google.android.material.slider.Slider, value: Float, fromUser: Boolean ->
                val label = vm.config.onValueChanged(value, fromUser)
                textView.setTextMessage(label)
            }
            slider.addOnChangeListener(onChangeListener)
            // A negative bottom margin of half the track side padding pulls the label toward the
            // track; for example, a padding of 24 gives a margin of -12.
            textView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = -(slider.trackSidePadding / 2)
            }

            slider.valueFrom = config.from
            slider.valueTo = config.to
            slider.stepSize = config.step

            if (slider.value == config.defaultValue) {
                // Manually invoke the listener we set above, because this is not invoked when setting
                //  `Slider.value` to the same value it already is
                onChangeListener(slider, slider.value, false)
            } else {
                // Assigning a different value fires the listener with fromUser false, so the label
                // is filled in while the callback is told the user did not make the change.
                slider.value = config.defaultValue
            }
        }
    }
}

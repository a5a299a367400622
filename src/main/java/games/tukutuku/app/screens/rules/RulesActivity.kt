/*
 * Shows the rules for the game held in CurrentGameStorage, tinting the background, circle and
 * back-button icon with that game's palette. Title, subtitle and rules text come from
 * RulesViewModel's LiveData. A back click goes to the view model, and its finish event closes the
 * activity.
 */
package games.tukutuku.app.screens.rules

import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import games.tukutuku.app.databinding.ActivityRulesBinding
import games.tukutuku.app.feature.colorpalette.ColorPalette
import games.tukutuku.app.feature.games.CurrentGameStorage
import games.tukutuku.app.feature.uicontrols.button.applyIconColor
import javax.inject.Inject

@AndroidEntryPoint
class RulesActivity : Hilt_RulesActivity() {

    @Inject lateinit var currentGame: CurrentGameStorage
    private lateinit var vb: ActivityRulesBinding
    private val viewModel by viewModels<RulesViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must be inflated before initUi and initObservers, since both read the lateinit
        // vb.
        vb = ActivityRulesBinding.inflate(layoutInflater)
        setContentView(vb.root)

        initUi()
        initObservers()
    }

    private fun initUi() {
        val palette = ColorPalette[currentGame.requireGame()]

        vb.root.setBackgroundColor(palette.gameLight)
        vb.circle.setColor(palette.gameDark)

        vb.backButton.apply {
            applyIconColor(palette.gameDark)
            setOnClickListener {
                // The back click calls tap() before asking the view model to finish.
                tap()
                viewModel.onBackClick()
            }
        }
    }

    private fun initObservers() {
        // Observers are tied to this activity's lifecycle, so updates stop once it is destroyed.
        viewModel.finishEvent.observe(this) {
            finish()
        }
        viewModel.titleLiveData.observe(this) { vb.titleTextView.setText(it) }
        viewModel.subtitleLiveData.observe(this) { vb.subtitleTextView.setText(it) }
        // rulesText holds a string resource id, so this uses the resource-id overload of setText.
        viewModel.rulesText.observe(this) { vb.rulesTextView.setText(it) }
    }
}

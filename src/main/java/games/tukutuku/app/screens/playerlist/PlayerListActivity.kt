/*
 * Shows the player list screen for the game held in CurrentGameStorage. That game must already be
 * set, because requireGame is read while the UI is built. onCreate inflates the binding, tints the
 * controls with the game's palette and wires button clicks to the view model. It then subscribes
 * to the view model's events and LiveData before calling viewModel.onCreate. Rules, the seconds
 * game and going back all arrive as events. Edited names go from the adapter to the view model
 * through a callback, and the player list comes back through submitList.
 */
package games.tukutuku.app.screens.playerlist

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import games.tukutuku.app.R
import games.tukutuku.app.core.hideKeyboard
import games.tukutuku.app.core.withAlpha
import games.tukutuku.app.databinding.ActivityPlayerListBinding
import games.tukutuku.app.feature.colorpalette.ColorPalette
import games.tukutuku.app.feature.games.CurrentGameStorage
import games.tukutuku.app.feature.uicontrols.button.applyIconColor
import games.tukutuku.app.feature.uicontrols.button.applyTextColor
import games.tukutuku.app.screens.rules.RulesActivity
import games.tukutuku.app.screens.seconds.SecondsGameScreen
import javax.inject.Inject

@AndroidEntryPoint
class PlayerListActivity : Hilt_PlayerListActivity() {

    @Inject
    lateinit var currentGame: CurrentGameStorage

    private lateinit var vb: ActivityPlayerListBinding
    private val viewModel: PlayerListViewModel by viewModels()
    /**
     * Created along with the activity; its palette and name callback are set in initPlayerList
     * before it is attached to vb.playerList.
     */
    private val adapter = PlayerListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityPlayerListBinding.inflate(layoutInflater)
        setContentView(vb.root)

        // The UI and observers are set up before viewModel.onCreate, so any values or events it
        // emits find subscribers already attached.
        initUi()
        initObservers()

        viewModel.onCreate()
    }

    private fun initUi() {
        val palette = ColorPalette[currentGame.requireGame()]

        vb.root.setBackgroundColor(palette.gameLight)
        vb.circle.setColor(palette.gameDark)

        vb.playButton.apply {
            applyTextColor(palette.gameDark)
            setOnClickListener {
                tap()
                viewModel.onPlayClick()
            }
        }

        vb.backButton.apply {
            applyIconColor(palette.gameDark)
            setOnClickListener {
                tap()
                viewModel.onBackClick()
            }
        }

        vb.infoButton.apply {
            applyIconColor(palette.gameDark)
            setOnClickListener {
                tap()
                viewModel.onInfoClick()
            }
        }

        initPlayerList()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Touching anywhere dismisses the keyboard and drops focus from the name field
        if (currentFocus != null) {
            hideKeyboard()
            currentFocus?.clearFocus()
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun initObservers() {
        viewModel.goBackEvent.observe(this) {
            onBackPressedDispatcher.onBackPressed()
        }

        viewModel.showRulesEvent.observe(this) {
            Intent(this@PlayerListActivity, RulesActivity::class.java)
                .also { startActivity(it) }
        }

        viewModel.launchSecondsEvent.observe(this) {
            Intent(this@PlayerListActivity, SecondsGameScreen::class.java)
                .also { startActivity(it) }
        }

        viewModel.titleLiveData.observe(this) { res ->
            vb.titleTextView.setText(res)
        }

        viewModel.subtitleLiveData.observe(this) { res ->
            vb.subtitleTextView.setText(res)
        }

        viewModel.players.observe(this) {
            adapter.submitList(it)
        }
    }

    private fun initPlayerList() {
        val background = GradientDrawable().apply {
            cornerRadius = resources.getDimension(R.dimen.pack_card_radius)
            // Universal white at 10% alpha gives a faint, translucent card behind the list.
            setColor(ContextCompat.getColor(this@PlayerListActivity, R.color.universalWhite).withAlpha(0.1f))
        }
        vb.playerList.background = background

        adapter.palette = ColorPalette[currentGame.requireGame()]
        // Forwards each name edit, together with its row index, to the view model.
        adapter.onPlayerNameChange = { index, name -> viewModel.onPlayerNameChanged(index, name) }
        vb.playerList.adapter = adapter
    }
}

/*
 * Runs the main menu screen. onCreate inflates the binding, wires the buttons, subscribes to the
 * view model's LiveData, fills a non-scrolling game list, and only then calls viewModel.onCreate.
 * Clicks go to MainActivityViewModel, which answers through LiveData. The activity turns those
 * answers into icon changes, intents, a locale switch with recreation, or a dialog. Rx click
 * subscriptions share one CompositeDisposable, which is released in onDestroy.
 */
package games.tukutuku.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import games.tukutuku.app.core.hasFragment
import games.tukutuku.app.databinding.ActivityMainBinding
import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.feature.games.gamelist.GameListAdapter
import games.tukutuku.app.feature.locale.newContextForLocale
import games.tukutuku.app.feature.uicontrols.dialog.BaseDialog
import games.tukutuku.app.screens.gamesettings.SettingsActivity
import games.tukutuku.app.screens.main.MainActivityViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    companion object {
        /**
         * Fragment tag for the coming-soon dialog, used both to show it and to check whether it is
         * already showing.
         */
        private const val TRUTH_OR_DARE_TAG = "truthOrDare"
    }

    private lateinit var binding: ActivityMainBinding
    private val gameListAdapter = GameListAdapter()
    /**
     * Holds every Rx click subscription made by onDebouncedClick, so all of them are cancelled
     * together in onDestroy.
     */
    private val disposables = CompositeDisposable()
    private val viewModel: MainActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        initUi()
        initObservers()
        initGameList()
        viewModel.onCreate()
    }

    private fun initGameList() {
        // Vertical scrolling is disabled, so every game row must fit in the list's laid-out
        // height.
        binding.gameList.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean = false
        }
        binding.gameList.adapter = gameListAdapter
        // Colours the arc and the root background from the last game's palette. If the list is
        // empty or that palette is null, the layout's own colours stay.
        gameListAdapter.games.lastOrNull()?.palette?.let { palette ->
            binding.menuArc.secondaryColor = palette.gameLight
            binding.menuArc.shadowColor = palette.gameShadowLight
            binding.root.setBackgroundColor(palette.gameLight)
        }
        // Shadow width depends on the list height, so wait until it has been laid out
        binding.gameList.doOnLayout {
            // For example, a list 600 px tall gives 600 / 3 * 0.05 = 10f.
            binding.menuArc.shadowWidth = binding.gameList.height / 3f * 0.05f
        }
        // Game taps are not debounced, unlike the language and email buttons.
        gameListAdapter.onGameClicked = {
            tap()
            viewModel.onGameSelected(it.game)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    private fun initUi() {
        binding.run {
            languageButton.onDebouncedClick { viewModel.onChangeLanguageClick() }
            emailButton.onDebouncedClick { viewModel.onSendFeedbackClick() }
            soundButton.setOnClickListener {
                tap()
                viewModel.onSoundToggle()
            }
        }
    }


    private fun initObservers() {
        viewModel.soundIcon.observe(this) { binding.soundButton.setImageResource(it) }
        viewModel.languageIcon.observe(this) { binding.languageButton.setImageResource(it) }

        viewModel.sendFeedbackEvent.observe(this) {
            it.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_mail_subject))
            // If no installed app can handle the intent, nothing is started, which avoids an
            // ActivityNotFoundException.
            if (it.resolveActivity(packageManager) != null) {
                startActivity(it)
            }
        }
        viewModel.changeLanguageEvent.observe(this) {
            newContextForLocale(it)
            recreate() // Recreate the activity to apply new locale
        }
        viewModel.openLobbyEvent.observe(this) {
            startActivity(Intent(this, SettingsActivity::class.java))
        }
        viewModel.showComingSoonEvent.observe(this) {
            // Skips showing the dialog when one with this tag already exists, so repeated events
            // don't stack copies.
            if (hasFragment(TRUTH_OR_DARE_TAG)) return@observe
            BaseDialog.newInstance(
                palette = it,
                titleRes = R.string.truthordare_coming_soon_dialog_title,
                messageRes = R.string.truthordare_coming_soon_dialog_message,
                positiveButtonText = R.string.truthordare_coming_soon_dialog_button,
            ).show(supportFragmentManager, TRUTH_OR_DARE_TAG)
        }
    }

    private fun onDebouncedClickSelectGame(view: View, game: Game) {
        disposables.add(
            view.clicks()
                .map { tap() }
                .debounce(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.onGameSelected(game) }
        )
    }

    /**
     * tap() runs on every click, but onClick fires only after 300 ms without further clicks. For
     * example, three clicks 100 ms apart give three tap() calls and one onClick, 300 ms after the
     * last click. debounce emits on a background scheduler, so observeOn moves onClick back to the
     * main thread.
     */
    private fun View.onDebouncedClick(onClick: () -> Unit) {
        disposables.add(
            clicks()
                .map { tap() }
                .debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onClick() },
        )
    }
}

/*
 * Runs one round of the Seconds game: a countdown bar with a ticking clock sound, a card deck, a
 * players board and a set of dialogs. The view model drives the screen through LiveData events,
 * and the screen sends clicks, lifecycle changes and countdown completion back to it. The progress
 * bar and clockSound share state and are started, stopped and paused together so the sound matches
 * the bar. Each dialog is found by its tag, so that after the activity is recreated its callbacks
 * can be attached to this instance again. The sound's playback position is saved and restored
 * across recreation.
 */
package games.tukutuku.app.screens.seconds

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import com.google.android.play.core.review.ReviewInfo
import dagger.hilt.android.AndroidEntryPoint
import games.tukutuku.app.R
import games.tukutuku.app.core.bounce
import games.tukutuku.app.core.findFragment
import games.tukutuku.app.core.hasFragment
import games.tukutuku.app.databinding.ActivitySecondsGameScreenBinding
import games.tukutuku.app.feature.colorpalette.SecondsPalette
import games.tukutuku.app.feature.games.seconds.SecondsSettings
import games.tukutuku.app.feature.players.PlayerNamesCache
import games.tukutuku.app.feature.sound.Audio
import games.tukutuku.app.feature.uicontrols.button.applyBackgroundColor
import games.tukutuku.app.feature.uicontrols.button.applyIconColor
import games.tukutuku.app.feature.uicontrols.button.applyTextColor
import games.tukutuku.app.feature.uicontrols.carddeck.CardDeckAdapter
import games.tukutuku.app.feature.uicontrols.carddeck.CardDeckViewHolder
import games.tukutuku.app.feature.uicontrols.carddeck.SecondsCardsFontSizeConfig
import games.tukutuku.app.feature.uicontrols.carddeck.SecondsDeckAdapter
import games.tukutuku.app.feature.uicontrols.dialog.BaseDialog
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint
class SecondsGameScreen : Hilt_SecondsGameScreen() {

    /**
     * Fragment-manager tags for the four dialogs, plus the bundle key for the clock sound
     * position.
     */
    companion object {
        private const val ASK_RESULT_DIALOG_TAG = "AskResultDialogFragment"
        private const val WINNER_DIALOG_TAG = "WinnerDialogFragment"
        private const val LEAVE_GAME_DIALOG_TAG = "LeaveGameDialogFragment"
        private const val GAME_RESUMED_DIALOG_TAG = "GameResumedDialogFragment"
        private const val CLOCK_CURRENT_POSITION = "ClockCurrentPosition"
    }

    private val palette = SecondsPalette
    private val viewModel: SecondsViewModel by viewModels()
    private lateinit var vb: ActivitySecondsGameScreenBinding

    @Inject
    lateinit var settings: SecondsSettings

    @Inject
    @Named("seconds-players-cache")
    lateinit var playersCache: PlayerNamesCache

    /**
     * Assigned in initClockSound during onCreate, before any observer that uses it can run.
     */
    private lateinit var clockSound: Audio

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vb = ActivitySecondsGameScreenBinding.inflate(layoutInflater)
        setContentView(vb.root)

        // The observers are registered before clockSound exists. This works because LiveData
        // delivers values only once the activity is at least STARTED, which happens after onCreate
        // returns.
        initUi()
        initObservers()

        // Dialogs restored by the fragment manager still hold callbacks that point at the previous
        // activity instance, so they are rebound here before the user can tap them.
        rebindExistingDialogs()
        initProgressBar()
        initClockSound(savedInstanceState)
    }

    /**
     * Sets the starting point of the clock sound. A fresh launch seeks to the difficulty offset. A
     * recreated screen seeks to the saved position, and falls back to the offset if the key is
     * absent.
     */
    private fun initClockSound(savedInstanceState: Bundle?) {
        clockSound = audioFactory.create(R.raw.tuku_tuku_clock_sound_without_gong)
        // audioOffset is in seconds, and seekTo takes milliseconds as Int. For example, 5 s
        // becomes 5000 ms.
        val clockSoundOffset = TimeUnit.SECONDS.toMillis(settings.getDifficulty().audioOffset.toLong()).toInt()
        if (savedInstanceState == null) {
            clockSound.seekTo(clockSoundOffset)
        } else {
            val clockCurrentPosition =
                savedInstanceState.getInt(CLOCK_CURRENT_POSITION, clockSoundOffset)
            clockSound.seekTo(clockCurrentPosition)
        }
    }

    /**
     * Clearing onCountdownFinished stops the bar from calling the view model after the activity is
     * gone. The sound is then released.
     */
    override fun onDestroy() {
        super.onDestroy()
        vb.progressBar.onCountdownFinished = null
        clockSound.release()
    }

    private fun initProgressBar() {
        vb.progressBar.showDecimalTime = true
        vb.progressBar.typeface = ResourcesCompat.getFont(this, R.font.lobster_two_bold)
        vb.progressBar.primaryRhombusColor = palette.gameDark
        vb.progressBar.shadowColor = palette.gameShadowLight
        // The difficulty length in seconds is converted to milliseconds, so 30 s becomes 30000 ms.
        vb.progressBar.countdownDuration = TimeUnit.SECONDS.toMillis(settings.getDifficulty().seconds.toLong())
        // When the bar runs out, the view model decides what happens next in the round.
        vb.progressBar.onCountdownFinished = {
            viewModel.onCountdownFinished()
        }
    }

    private fun initUi() {
        vb.root.setBackgroundColor(palette.gameLight)

        vb.cardDeck.colorPalette = palette

        vb.backButton.applyIconColor(palette.gameDark)
        vb.backButton.setOnClickListener { viewModel.onBackPressed() }

        vb.skipButton.applyBackgroundColor(palette.universalLightGray)
        vb.skipButton.applyTextColor(palette.gameDark)
        // Skip and action clicks are ignored while a card flip is animating, so the deck never
        // gets a new command in the middle of a flip.
        vb.skipButton.setOnClickListener { if (!vb.cardDeck.isFlipAnimationRunning) viewModel.onSkipClick() }

        vb.actionButton.applyTextColor(palette.gameDark)
        vb.actionButton.setOnClickListener { if (!vb.cardDeck.isFlipAnimationRunning) viewModel.onActionClick() }

        vb.progressBar.primaryRhombusColor = palette.gameDark
    }

    private fun initObservers() {
        viewModel.uncoverEvent.observe(this) {
            vb.cardDeck.uncover()
        }
        viewModel.throwAwayEvent.observe(this) {
            vb.cardDeck.throwAway()
        }
        viewModel.actionButtonStyle.observe(this) { style ->
            vb.actionButton.setText(style.label)
            vb.actionButton.isEnabled = style.enabled
        }
        viewModel.skipButtonEnabled.observe(this) { enabled ->
            vb.skipButton.isEnabled = enabled
        }
        // The bar is reset before the question is asked, so the next turn starts from a full
        // countdown.
        viewModel.showGuessedDialogEvent.observe(this) { playerToGuess ->
            vb.progressBar.reset()
            showAskResultDialog(playerToGuess)
        }
        // Each player change updates the "question goes to" text and plays a bounce animation to
        // draw attention to it.
        viewModel.currentPlayerLiveData.observe(this) { player ->
            vb.nextQuestionTextView.text = createQuestionGoesToSpannable(player)
            vb.nextQuestionTextView.bounce().start()
        }
        viewModel.showRoundFinishedEvent.observe(this) { winner ->
            showWinnerDialog(winner)
        }
        viewModel.finishEvent.observe(this) { finish() }
        // Opening the leave dialog freezes the round. The bar stops and the sound pauses rather
        // than stops, so it can resume from the same point.
        viewModel.showLeaveGameDialog.observe(this) {
            vb.progressBar.stop()
            clockSound.pause()
            showLeaveGameDialog()
        }
        viewModel.playersLiveData.observe(this) { players ->
            vb.playersBoard.updatePlayer(players)
        }
        // True starts the bar and the sound together. False stops both and rewinds the sound to
        // the difficulty offset for the next countdown.
        viewModel.startCountdownEvent.observe(this) { startTimer ->
            if (startTimer) {
                vb.progressBar.start()
                clockSound.start()
            } else {
                vb.progressBar.stop()
                clockSound.stop()

                prepareClockSound()
            }
        }
        viewModel.showGameResumedEvent.observe(this) { currentPlayer ->
            showGameResumedDialog(currentPlayer)
        }
        // A new adapter is built for every deck that is emitted. It is cast to the generic adapter
        // type that the card deck view expects.
        viewModel.contentLiveData.observe(this) { deck ->
            val adapter = SecondsDeckAdapter(
                palette = palette,
                fontSizeConfig = SecondsCardsFontSizeConfig(16, 26)
            )
            adapter.deck = deck
            vb.cardDeck.adapter = adapter as CardDeckAdapter<CardDeckViewHolder, CardDeckViewHolder>
        }
    }

    private fun showGameResumedDialog(currentPlayer: SecondsViewModel.Player) {
        // Each show method returns early if a dialog with its tag already exists, so a repeated
        // event cannot stack duplicate dialogs.
        if (hasFragment(GAME_RESUMED_DIALOG_TAG)) return

        val dialog = BaseDialog.newInstance(
            palette = SecondsPalette,
            titleRes = R.string.game_pasued_dialog_title,
            messageRes = R.string.game_pasued_dialog_message,
            neutralButtonText = R.string.ok_button
        )
        // Dismissing the paused-game dialog with OK is what restarts the countdown and the sound.
        setGameResumedDialogCallback(dialog)

        dialog.show(supportFragmentManager, GAME_RESUMED_DIALOG_TAG)
    }

    /**
     * Back presses go to the view model instead of the default handling. The activity closes only
     * when finishEvent fires.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    private fun showAskResultDialog(playerToGuess: SecondsViewModel.Player) {
        if (hasFragment(ASK_RESULT_DIALOG_TAG)) return

        val dialog = BaseDialog.newInstance(
            palette = SecondsPalette,
            titleRes = R.string.seconds_guessed_it_dialog_title,
            messageRes = R.string.seconds_prepare_dialog_message_formatted,
            negativeButtonText = R.string.no_button,
            neutralButtonText = R.string.repeat_button,
            positiveButtonText = R.string.yes_button
        )

        bindAskResultDialog(dialog)

        dialog.show(supportFragmentManager, ASK_RESULT_DIALOG_TAG)
    }

    /**
     * Kept apart from showAskResultDialog so that rebindExistingDialogs can reuse it on a restored
     * dialog.
     */
    private fun bindAskResultDialog(dialog: BaseDialog) {
        dialog.onPositiveButtonClick = {
            // Yes, did guess
            viewModel.onPlayerGuessed(true)
        }
        dialog.onNegativeButtonClick = {
            // No - didn't guess
            viewModel.onPlayerGuessed(false)
        }
        dialog.onNeutralButtonClick = {
            // Repeat
            viewModel.onRepeat()
        }
    }

    private fun showLeaveGameDialog() {
        if (hasFragment(LEAVE_GAME_DIALOG_TAG)) return

        val dialog = BaseDialog.newInstance(
            palette = SecondsPalette,
            titleRes = R.string.leave_the_game_dialog_title,
            messageRes = R.string.leave_the_game_dialog_message,
            negativeButtonText = R.string.leave_button,
            positiveButtonText = R.string.resume_button
        )

        setLeaveGameDialogCallback(dialog)

        dialog.show(supportFragmentManager, LEAVE_GAME_DIALOG_TAG)
    }

    /**
     * The progress value is read before anything else changes the bar, so the view model receives
     * the value at the moment the screen stopped.
     */
    override fun onStop() {
        super.onStop()
        // The current bar progress goes to the view model so it can restore or pause the round. The
        // sound is paused alongside it.
        viewModel.onStop(vb.progressBar.progress)
        clockSound.pause()
    }

    /**
     * Lets the view model act on the screen becoming visible again, for example to show the
     * game-resumed dialog.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    /**
     * Resume tells the view model not to leave. It restarts the bar and the sound only when the
     * bar reports isRunning. Leave lets the view model finish the game.
     */
    private fun setLeaveGameDialogCallback(dialog: BaseDialog) {
        dialog.onPositiveButtonClick = {
            viewModel.onLeaveGameClick(leave = false)

            if (vb.progressBar.isRunning) {
                vb.progressBar.start()
                clockSound.start()
            }
        }
        dialog.onNegativeButtonClick = {
            viewModel.onLeaveGameClick(leave = true)
        }
    }

    private fun showWinnerDialog(winner: SecondsViewModel.Player) {
        if (hasFragment(WINNER_DIALOG_TAG)) return

        val dialog = BaseDialog.newInstance(
            palette = SecondsPalette,
            titleRes = R.string.game_finished_dialog_title,
            messageText = createPlayerWonSpannable(winner),
            positiveButtonText = R.string.play_button,
            negativeButtonText = R.string.leave_button
        )

        setWinnerDialogCallback(dialog)

        dialog.show(supportFragmentManager, WINNER_DIALOG_TAG)
    }

    /**
     * Play-again also starts listening for a review prompt, so the prompt is tied to the point
     * right after a round ends.
     */
    private fun setWinnerDialogCallback(dialog: BaseDialog) {
        dialog.onNegativeButtonClick = {
            viewModel.onPlayAgainClick(playAgain = false)
        }
        dialog.onPositiveButtonClick = {
            viewModel.onPlayAgainClick(playAgain = true)

            observeReviewInfo()
        }
    }

    /**
     * The active-observer check keeps repeated play-again taps from adding more observers. A null
     * ReviewInfo is ignored, and no review flow starts while the bar is running.
     */
    private fun observeReviewInfo() {
        val liveData = viewModel.reviewInfoLiveData
        if (!liveData.hasActiveObservers()) {
            liveData.observe(this) { reviewInfo: ReviewInfo? ->
                if (vb.progressBar.isRunning) return@observe
                reviewInfo?.let { viewModel.reviewAssistant.launchReviewFlow(this, it) }
            }
        }
    }

    private fun setGameResumedDialogCallback(dialog: BaseDialog) {
        dialog.onNeutralButtonClick = {
            vb.progressBar.start()
            clockSound.start()
        }
    }

    /**
     * Each of the four tags is checked on its own. Only the dialogs that survived recreation get
     * their callbacks reattached.
     */
    private fun rebindExistingDialogs() {
        findFragment<BaseDialog>(ASK_RESULT_DIALOG_TAG)?.let { dialog ->
            bindAskResultDialog(dialog)
        }
        findFragment<BaseDialog>(LEAVE_GAME_DIALOG_TAG)?.let {
            setLeaveGameDialogCallback(it)
        }
        findFragment<BaseDialog>(WINNER_DIALOG_TAG)?.let {
            setWinnerDialogCallback(it)
        }
        findFragment<BaseDialog>(GAME_RESUMED_DIALOG_TAG)?.let {
            setGameResumedDialogCallback(it)
        }
    }

    /**
     * Used after the sound is stopped. It prepares the sound again and seeks back to the
     * difficulty offset, in the same way initClockSound does on a fresh start.
     */
    private fun prepareClockSound() {
        clockSound.prepare()
        val clockSoundOffset = TimeUnit.SECONDS.toMillis(settings.getDifficulty().audioOffset.toLong()).toInt()
        clockSound.seekTo(clockSoundOffset)
    }

    /**
     * The current sound position is stored so that initClockSound can resume from it when the
     * activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CLOCK_CURRENT_POSITION, clockSound.getCurrentPosition())
    }
}

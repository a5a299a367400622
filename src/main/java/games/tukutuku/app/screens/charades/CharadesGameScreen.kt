/*
 * Runs one charades match on screen and passes every player action to CharadesViewModel. The view
 * model replies through LiveData events that drive the card deck, the countdown bar, the looping
 * clock sound and a set of tagged dialogs. Each dialog is found again by its tag after the
 * activity is recreated, so its button callbacks can be attached to the new instance. The clock
 * sound's playback position is saved in the instance state and restored, so a rotation does not
 * restart the ticking from its starting offset.
 */
package games.tukutuku.app.screens.charades

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import dagger.hilt.android.AndroidEntryPoint
import games.tukutuku.app.R
import games.tukutuku.app.core.bounce
import games.tukutuku.app.core.findFragment
import games.tukutuku.app.core.hasFragment
import games.tukutuku.app.databinding.ActivityCharadesGameScreenBinding
import games.tukutuku.app.feature.colorpalette.CharadesPalette
import games.tukutuku.app.feature.games.charades.CharadesSettings
import games.tukutuku.app.feature.sound.Audio
import games.tukutuku.app.feature.uicontrols.button.applyBackgroundColor
import games.tukutuku.app.feature.uicontrols.button.applyIconColor
import games.tukutuku.app.feature.uicontrols.button.applyStrokeColor
import games.tukutuku.app.feature.uicontrols.button.applyTextColor
import games.tukutuku.app.feature.uicontrols.carddeck.CardDeckAdapter
import games.tukutuku.app.feature.uicontrols.carddeck.CardDeckViewHolder
import games.tukutuku.app.feature.uicontrols.carddeck.CharadesDeckAdapter
import games.tukutuku.app.feature.uicontrols.carddeck.CharadesFontSizeConfig
import games.tukutuku.app.feature.uicontrols.charadesscoreboard.CharadesScoreBoard
import games.tukutuku.app.feature.uicontrols.dialog.BaseDialog
import games.tukutuku.app.screens.seconds.SecondsViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class CharadesGameScreen : Hilt_CharadesGameScreen() {

    /**
     * View binding; it is inflated first in onCreate, and every other method relies on it.
     */
    private lateinit var vb: ActivityCharadesGameScreenBinding
    private val viewModel: CharadesViewModel by viewModels()

    private val palette = CharadesPalette

    /**
     * Created in initClockSound during onCreate; onStop, onDestroy and the observers all assume it
     * already exists.
     */
    private lateinit var clockSound: Audio

    @Inject
    lateinit var settings: CharadesSettings

    // region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityCharadesGameScreenBinding.inflate(layoutInflater)
        setContentView(vb.root)
        vb.root.setBackgroundColor(palette.gameLight)
        vb.cardDeck.colorPalette = palette

        // LiveData observers only receive values once the activity is at least STARTED, so by the
        // time any event arrives, clockSound and the progress bar set up later in this method are
        // ready.
        initUi()
        initObservers()
        // Restored dialog fragments come back without callbacks into this activity; this
        // reattaches them before the view model can emit new events.
        rebindExistingDialogs()
        viewModel.onCreate(savedInstanceState)
        initProgressBar()
        initClockSound(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so a countdown that finishes after destruction cannot call into the released
        // clockSound or the view model.
        vb.progressBar.onCountdownFinished = null
        clockSound.release()
    }

    override fun onStop() {
        super.onStop()

        // Tells the view model whether the card was still hidden when the screen stopped, so it
        // can decide how to resume.
        viewModel.onStop(
            isCovered = vb.cardDeck.isCovered
        )
        clockSound.pause()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    // endregion

    // region initialization

    private fun initClockSound(savedInstanceState: Bundle?) {
        clockSound = audioFactory.create(R.raw.tabu_tabu_clock_sound90s)

        // audioOffsetForTime converts the round length into a starting point in seconds inside the
        // clip, and the next line turns that into milliseconds; for example, an offset of 30
        // becomes 30000 ms.
        val offset = audioOffsetForTime(settings.secondsPerRound)
        val offsetMs = TimeUnit.SECONDS.toMillis(offset.toLong()).toInt()
        // If the instance was saved, the stored playback position is used; if not, or if the key
        // is missing, playback starts at the offset for the round length.
        val position = savedInstanceState?.getInt(CLOCK_CURRENT_POSITION, offsetMs) ?: offsetMs
        clockSound.seekTo(position)
    }

    private fun initUi() {
        vb.skipButton.apply {
            applyBackgroundColor(
                color = ContextCompat.getColor(context, R.color.universalNegative),
                disabledAlpha = .5f
            )
            applyStrokeColor(
                color = palette.universalLightGray,
                disabledAlpha = .5f
            )
            applyTextColor(
                color = palette.gameDark,
            )
            setOnClickListener {
                // Clicks during a flip or throw animation are dropped, so one animation cannot be
                // stacked on another and produce a second skip.
                if (vb.cardDeck.isFlipAnimationRunning || vb.cardDeck.isThrowAnimationRunning) return@setOnClickListener
                viewModel.onFailOrSkip()
            }
        }

        vb.guessedOrStartButton.apply {
            applyTextColor(
                color = palette.gameDark,
            )
            setOnClickListener {
                if (vb.cardDeck.isFlipAnimationRunning || vb.cardDeck.isThrowAnimationRunning) return@setOnClickListener
                // One button serves both roles: while the card is hidden it starts the countdown,
                // and once the card is shown it records a correct guess.
                if (vb.cardDeck.isCovered) {
                    viewModel.onStartCountdown()
                } else {
                    viewModel.onGuessed()
                }
            }
        }

        vb.backButton.apply {
            applyIconColor(color = palette.gameDark)
            setOnClickListener { viewModel.onBackPressed() }
        }

        vb.scoreBoard.apply {
            accentColor = CharadesPalette.gameDark
            leftPlayerColor = CharadesViewModel.TEAM_1_COLOR
            rightPlayerColor = CharadesViewModel.TEAM_2_COLOR
        }

        // Dialog shown when the view model reports that a paused game has resumed; its OK button
        // restarts the countdown and the clock sound.
        viewModel.getShowGameResumedEvent().observe(this) { player ->
            showGameResumedDialog(player)
        }
    }

    private fun initObservers() {
        viewModel.getShowLeaveGameDialog().observe(this) {
            // The countdown and clock stop before the leave dialog opens; the resume button in
            // setLeaveGameDialogCallback may start them again.
            vb.progressBar.stop()
            clockSound.pause()
            showLeaveGameDialog()
        }

        viewModel.getFinishEvent().observe(this) { finish() }

        viewModel.getUncoverEvent().observe(this) {
            // Shows the card, relabels the button, and changes the hint to the text used once a
            // turn is under way.
            vb.cardDeck.uncover()
            toggleCorrectStartButton()
            vb.hintTextView.text = getString(R.string.charades_game_hint_after_start)
        }

        viewModel.getThrowAwayEvent().observe(this) {
            vb.hintTextView.text = getString(R.string.charades_game_hint_before_start)
            vb.cardDeck.throwAway()
        }

        viewModel.getSkipButtonEnabled().observe(this) { enabled ->
            vb.skipButton.isEnabled = enabled
        }

        viewModel.getNewTurnEvent().observe(this) { turn ->
            vb.guessedOrStartButton.text = getString(R.string.charades_start_button)
            // Each new turn resets the button to its start state before the ready dialog asks the
            // team to begin.
            vb.guessedOrStartButton.setBackgroundColor(palette.universalInteractive)

            showTeamReadyDialog(turn)
        }

        viewModel.getPlayersLiveData().observe(this) { players ->
            if (players.size != 2) {
                return@observe
            }
            val firstPlayer = players[0]
            val secondPlayer = players[1]
            vb.scoreBoard.leftScore = firstPlayer.score
            vb.scoreBoard.rightScore = secondPlayer.score
        }

        viewModel.getShowWinnerEvent().observe(this) { winners ->
            showWinnersDialog(winners)
        }

        viewModel.getStartCountdownEvent().observe(this) {
            vb.progressBar.start()
            clockSound.start()
        }
        viewModel.getPauseCountdownEvent().observe(this) {
            clockSound.pause()
            vb.progressBar.stop()
            toggleCorrectStartButton()
        }
        viewModel.getCurrentTeamLiveData().observe(this) { team ->
            vb.hintTextView.text = getString(R.string.charades_game_hint_before_start)
            vb.hintTextView.bounce().start()
            // Team number 1 is drawn on the left; every other number is drawn on the right.
            vb.scoreBoard.currentPlayer =
                if (team.number == 1) CharadesScoreBoard.Player.Left else CharadesScoreBoard.Player.Right
        }
        viewModel.getShowPrepareDialogEvent().observe(this) { players ->
            showPrepareDialog(players)
        }
        viewModel.getContentLiveData().observe(this) {
            // Each new deck builds a new adapter with these font size limits; the cast makes the
            // charades adapter fit the deck view's generic adapter type.
            val permissibleFontSize = CharadesFontSizeConfig(18, 38, 14, 26)
            val adapter = CharadesDeckAdapter(palette, permissibleFontSize).apply {
                deck = it
            }
            vb.cardDeck.adapter = adapter as CardDeckAdapter<CardDeckViewHolder, CardDeckViewHolder>
        }
    }

    private fun toggleCorrectStartButton() {
        // Picks the label and colour from the deck's current isCovered state: the correct-guess
        // style when it reports covered, the start style when it does not.
        if (vb.cardDeck.isCovered) {
            vb.guessedOrStartButton.text = getString(R.string.charades_correct_button)
            vb.guessedOrStartButton.setBackgroundColor(palette.universalPositive)
        } else {
            vb.guessedOrStartButton.text = getString(R.string.charades_start_button)
            vb.guessedOrStartButton.setBackgroundColor(palette.universalInteractive)
        }
    }

    private fun showWinnersDialog(winners: List<SecondsViewModel.Player>) {
        // Repeated winner events do nothing while a winner dialog with this tag is already
        // showing.
        if (hasFragment(WINNER_DIALOG_TAG)) {
            return
        }

        val message: CharSequence = when {
            // More than one winner gives the tie message, exactly one gives that team's message,
            // and an empty list gives an empty message.
            winners.size > 1 -> getString(R.string.game_finished_tie_dialog_message_formatted)
            winners.isNotEmpty() -> createTeamWonSpannable(
                player = winners.first()
            )
            else -> ""
        }
        showWinnersDialog(message)
    }

    private fun showWinnersDialog(message: CharSequence) {
        val dialogFragment = BaseDialog.newInstance(
            palette = CharadesPalette,
            titleRes = R.string.game_finished_dialog_title,
            messageText = message,
            negativeButtonText = R.string.leave_button,
            positiveButtonText = R.string.play_button,
        )
        setWinnerDialogCallback(dialogFragment)
        dialogFragment.show(supportFragmentManager, WINNER_DIALOG_TAG)
    }

    private fun setWinnerDialogCallback(dialogFragment: BaseDialog) = with(dialogFragment) {
        // Both buttons report the choice to the view model; only the play-again button also starts
        // listening for review info.
        onNegativeButtonClick = {
            viewModel.onPlayAgainClick(again = false)
        }
        onPositiveButtonClick = {
            viewModel.onPlayAgainClick(again = true)
            observeReviewInfo()
        }
    }

    private fun observeReviewInfo() {
        viewModel.getReviewInfoLiveData().let { liveData ->
            if (!liveData.hasActiveObservers()) {
                liveData.observe(this@CharadesGameScreen) { reviewInfo ->
                    // never interrupt turn
                    if (vb.progressBar.isRunning) return@observe
                    // A null review info is ignored.
                    reviewInfo?.let {
                        viewModel.reviewAssistant
                            .launchReviewFlow(this@CharadesGameScreen, it)
                    }
                }
            }
        }
    }

    private fun showTeamReadyDialog(turn: CharadesViewModel.Turn) {
        if (hasFragment(TEAM_READY_DIALOG_TAG)) return

        // The title is formatted with the round number and the total number of rounds, for example
        // round 2 of 5.
        BaseDialog.newInstance(
            palette = CharadesPalette,
            titleText = getString(R.string.taboo_team_ready_dialog_title_formatted, turn.round, turn.totalRounds),
            messageText = createWhosGuessingSpannable(
                textRes = R.string.taboo_team_ready_dialog_message_formatted,
                player = turn.team,
            ),
            neutralButtonText = R.string.ready_button,
        ).apply {
            onNeutralButtonClick = { viewModel.onStartCountdown() }
        }.show(supportFragmentManager, TEAM_READY_DIALOG_TAG)
    }

    /**
     * The tags must match the ones used when each dialog was first shown; a dialog that is not
     * present is skipped.
     */
    private fun rebindExistingDialogs() {
        (findFragment(LEAVE_GAME_DIALOG_TAG) as BaseDialog?)?.let {
            setLeaveGameDialogCallback(it)
        }
        (findFragment(TEAM_READY_DIALOG_TAG) as BaseDialog?)?.let {
            it.onNeutralButtonClick = { viewModel.onStartCountdown() }
        }
        (findFragment(WINNER_DIALOG_TAG) as BaseDialog?)?.let {
            setWinnerDialogCallback(it)
        }

        (findFragment(PREPARE_DIALOG_TAG) as BaseDialog?)?.let {
            it.onNeutralButtonClick = { viewModel.onPrepareOkClick() }
        }

        (findFragment(GAME_RESUMED_DIALOG_TAG) as BaseDialog?)?.let {
            setGameResumedDialogCallback(it)
        }
    }

    /**
     * Back presses never close the screen directly; the view model decides what happens, for
     * example by emitting the leave-game dialog event.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    private fun showLeaveGameDialog() {
        if (hasFragment(LEAVE_GAME_DIALOG_TAG)) {
            return
        }

        val dialogFragment = BaseDialog.newInstance(
            palette = CharadesPalette,
            titleRes = R.string.leave_the_game_dialog_title,
            messageRes = R.string.leave_the_game_dialog_message,
            negativeButtonText = R.string.leave_button,
            positiveButtonText = R.string.resume_button,
        )
        setLeaveGameDialogCallback(dialogFragment)
        dialogFragment.show(supportFragmentManager, LEAVE_GAME_DIALOG_TAG)
    }

    private fun setLeaveGameDialogCallback(dialogFragment: BaseDialog) {
        with(dialogFragment) {
            onPositiveButtonClick = {
                viewModel.onLeaveGameClick(leave = false)
                if (vb.progressBar.isRunning) {
                    vb.progressBar.start()
                    clockSound.start()
                }
            }
            // Choosing to leave is passed to the view model, which decides whether to emit the
            // finish event.
            onNegativeButtonClick = { viewModel.onLeaveGameClick(leave = true) }
        }
    }

    private fun showPrepareDialog(players: List<SecondsViewModel.Player>) {
        if (hasFragment(PREPARE_DIALOG_TAG)) return

        val message = createSplitIntoTeamsSpannable(players = players)

        val dialog = BaseDialog.newInstance(
            palette = CharadesPalette,
            titleRes = R.string.taboo_prepare_dialog_title,
            messageText = message,
            neutralButtonText = R.string.ok_button
        )
        dialog.onNeutralButtonClick = { viewModel.onPrepareOkClick() }
        dialog.show(supportFragmentManager, PREPARE_DIALOG_TAG)
    }

    private fun showGameResumedDialog(player: SecondsViewModel.Player) {
        if (hasFragment(GAME_RESUMED_DIALOG_TAG)) return

        val dialog = BaseDialog.newInstance(
            palette = CharadesPalette,
            titleRes = R.string.game_pasued_dialog_title,
            messageRes = R.string.game_pasued_dialog_message,
            neutralButtonText = R.string.ok_button
        )
        setGameResumedDialogCallback(dialog)
        dialog.show(supportFragmentManager, GAME_RESUMED_DIALOG_TAG)
    }

    private fun setGameResumedDialogCallback(dialogFragment: BaseDialog) {
        dialogFragment.onNeutralButtonClick = {
            vb.progressBar.start()
            clockSound.start()
        }
    }

    /**
     * Called after stop(): the sound is prepared again and moved back to the round's starting
     * offset, so the next turn ticks from the same point.
     */
    private fun prepareClockSound() {
        clockSound.prepare()
        val offset = audioOffsetForTime(settings.secondsPerRound)
        val offsetMs = TimeUnit.SECONDS.toMillis(offset.toLong()).toInt()
        clockSound.seekTo(offsetMs)
    }

    // endregion

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the current clock position under the key that initClockSound reads back.
        outState.putInt(CLOCK_CURRENT_POSITION, clockSound.getCurrentPosition())
    }

    private fun initProgressBar() {
        vb.progressBar.apply {
            showDecimalTime = false
            primaryRhombusColor = palette.gameDark
            shadowColor = palette.gameShadowLight
            typeface = ResourcesCompat.getFont(this@CharadesGameScreen, R.font.lobster_two_bold)

            // The countdown length is the per-round setting in milliseconds; for example, 60
            // seconds gives 60000 ms.
            countdownDuration = TimeUnit.SECONDS.toMillis(settings.secondsPerRound.toLong())

            // Order matters here: the sound is stopped and reset before the view model is told
            // that time ran out, and the bar is reset last so it is ready for the next turn.
            onCountdownFinished = {
                clockSound.stop()
                prepareClockSound()
                viewModel.onTimeElapsed()
                vb.progressBar.reset()
            }

            onRefilled = {
                // intentionally empty
            }
        }
    }

    /**
     * The dialog tags identify fragments across recreation for hasFragment and findFragment;
     * CLOCK_CURRENT_POSITION is the key used in the instance state bundle.
     */
    companion object {
        private const val LEAVE_GAME_DIALOG_TAG = "LeaveGameDialogFragment"
        private const val CLOCK_CURRENT_POSITION = "ClockCurrentPosition"
        private const val WINNER_DIALOG_TAG = "WinnerDialogFragment"
        private const val TEAM_READY_DIALOG_TAG = "TeamReadyDialogFragment"
        private const val PREPARE_DIALOG_TAG = "PrepareDialogFragment"
        private const val GAME_RESUMED_DIALOG_TAG = "GameResumedFragment"
    }
}

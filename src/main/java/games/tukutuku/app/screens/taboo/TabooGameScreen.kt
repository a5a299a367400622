/*
 * Runs one game of Taboo on a single screen. Buttons and back presses are sent to TabooViewModel,
 * and its LiveData events drive the card deck, the countdown bar, the clock sound, the score
 * bounces and a set of dialogs. The countdown bar and clockSound are started, paused and stopped
 * together, so each handler that touches one also touches the other. Each dialog is looked up by
 * its tag: that check stops a second copy from being shown, and after the activity is recreated
 * rebindExistingDialogs puts back the click callbacks that the restored dialog instances no longer
 * have.
 */
package games.tukutuku.app.screens.taboo

import android.animation.Animator
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import dagger.hilt.android.AndroidEntryPoint
import games.tukutuku.app.R
import games.tukutuku.app.core.alphaAnimator
import games.tukutuku.app.core.bounce
import games.tukutuku.app.core.findFragment
import games.tukutuku.app.core.hasFragment
import games.tukutuku.app.databinding.ActivityTabooGameScreenBinding
import games.tukutuku.app.feature.colorpalette.TabooPalette
import games.tukutuku.app.feature.games.taboo.TabooSettings
import games.tukutuku.app.feature.sound.Audio
import games.tukutuku.app.feature.uicontrols.button.applyIconColor
import games.tukutuku.app.feature.uicontrols.button.applyTextColor
import games.tukutuku.app.feature.uicontrols.carddeck.CardDeckAdapter
import games.tukutuku.app.feature.uicontrols.carddeck.CardDeckViewHolder
import games.tukutuku.app.feature.uicontrols.carddeck.TabooDeckAdapter
import games.tukutuku.app.feature.uicontrols.carddeck.TabooFontSizeConfig
import games.tukutuku.app.feature.uicontrols.dialog.BaseDialog
import games.tukutuku.app.screens.seconds.SecondsViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class TabooGameScreen : Hilt_TabooGameScreen() {

    /**
     * The dialog tags name the fragments in supportFragmentManager and are used both for the
     * duplicate check and for rebinding. CLOCK_CURRENT_POSITION is the Bundle key for the clock
     * sound's playback position.
     */
    companion object {
        private const val WINNER_DIALOG_TAG = "WinnerDialogFragment"
        private const val TEAM_READY_DIALOG_TAG = "TeamReadyDialogFragment"
        private const val LEAVE_GAME_DIALOG_TAG = "LeaveGameDialogFragment"
        private const val PREPARE_DIALOG_TAG = "PrepareDialogFragment"
        private const val GAME_RESUMED_DIALOG_TAG = "GameResumedFragment"
        private const val CLOCK_CURRENT_POSITION = "ClockCurrentPosition"
    }

    /**
     * Assigned in onCreate before initUi, so every other method can read it.
     */
    private lateinit var vb: ActivityTabooGameScreenBinding

    private val viewModel: TabooViewModel by viewModels()

    @Inject
    lateinit var settings: TabooSettings

    /**
     * Holds the running highlight animator so it can be cancelled before a new team is highlighted
     * and again in onDestroy.
     */
    private var teamBackgroundAnimator: Animator? = null
    /**
     * Assigned in initClockSound. It is still unassigned while initObservers registers handlers
     * that use it, which works only because LiveData delivers values once the activity is started,
     * after onCreate has returned.
     */
    private lateinit var clockSound: Audio

    private val blueAnimators = ArrayList<Animator>()
    private val yellowAnimators = ArrayList<Animator>()
    private val palette = TabooPalette

    /**
     * The order matters. Dialogs are rebound after the observers exist, and initClockSound can
     * restore the saved position only after the sound is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityTabooGameScreenBinding.inflate(layoutInflater)
        setContentView(vb.root)
        vb.root.setBackgroundColor(palette.gameLight)
        vb.cardDeck.colorPalette = palette

        initUi()
        initObservers()
        rebindExistingDialogs()

        viewModel.onCreate(savedInstanceState)
        initProgressBar()
        initClockSound(savedInstanceState)
    }

    /**
     * The countdown callback is cleared so that a late end of countdown cannot reach the sound
     * after it has been released.
     */
    override fun onDestroy() {
        super.onDestroy()
        teamBackgroundAnimator?.cancel()
        vb.progressBar.onCountdownFinished = null
        clockSound.release()
    }

    /**
     * The bar's current progress goes to the view model so the round can pick up from there later,
     * and the clock sound is paused along with it.
     */
    override fun onStop() {
        super.onStop()
        viewModel.onStop(vb.progressBar.progress)
        clockSound.pause()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    /**
     * The default start position is the offset for the round length, converted to milliseconds: an
     * offset of 30 seconds becomes 30000 ms. A position saved in onSaveInstanceState replaces this
     * default.
     */
    private fun initClockSound(savedInstanceState: Bundle?) {
        clockSound = audioFactory.create(R.raw.tabu_tabu_clock_sound90s)

        var currentPosition = TimeUnit
            .SECONDS
            .toMillis(audioOffsetForTime(settings.secondsPerRound).toLong())
            .toInt()
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(CLOCK_CURRENT_POSITION, currentPosition)
        }
        clockSound.seekTo(currentPosition)
    }

    private fun initUi() {
        vb.tabooButton.applyTextColor(palette.gameDark)
        // Taps are ignored while the deck is flipping or throwing a card, so a second tap cannot
        // move the game on in the middle of an animation.
        vb.tabooButton.setOnClickListener {
            if ( !vb.cardDeck.isFlipAnimationRunning && !vb.cardDeck.isThrowAnimationRunning ) {
                viewModel.onTaboo()
            }
        }
        vb.guessedButton.applyTextColor(palette.gameDark)
        vb.guessedButton.setOnClickListener {
            if ( !vb.cardDeck.isFlipAnimationRunning && !vb.cardDeck.isThrowAnimationRunning ) {
                viewModel.onGuessed()
            }
        }

        vb.backButton.applyIconColor(palette.gameDark)
        vb.backButton.setOnClickListener { viewModel.onBackPressed() }

        viewModel.showGameResumedEvent.observe(this) { showGameResumedDialog(it) }

        vb.blueTeamLabel.setTextColor(palette.gameDark)
        vb.blueTeamScore.setTextColor(palette.gameDark)
        vb.yellowTeamLabel.setTextColor(palette.gameDark)
        vb.yellowTeamScore.setTextColor(palette.gameDark)
        vb.border.setBackgroundColor(palette.gameShadowLight)
        // Both animators (label and score) are started together whenever the blue score changes.
        blueAnimators.addAll(listOf(
            vb.blueTeamLabel.bounce(150L, 1.2f),
            vb.blueTeamScore.bounce(150L, 1.2f)
        ))

        yellowAnimators.addAll(listOf(
            vb.yellowTeamLabel.bounce(150L, 1.2f),
            vb.yellowTeamScore.bounce(150L, 1.2f)
        ))
    }

    /**
     * Leaving the game stops both the bar and the sound before the dialog opens, and the resume
     * callback in setLeaveGameDialogCallback restarts them. Each new value on contentLiveData
     * builds a fresh adapter around the new deck.
     */
    private fun initObservers() {
        viewModel.showLeaveGameDialog.observe(this) {
            vb.progressBar.stop()
            clockSound.pause()
            showLeaveGameDialog()
        }
        viewModel.finishEvent.observe(this) { finish() }
        viewModel.uncoverEvent.observe(this) { vb.cardDeck.uncover() }
        viewModel.throwAwayEvent.observe(this) { vb.cardDeck.throwAway() }
        viewModel.newTurnEvent.observe(this) { turn -> showTeamReadyDialog(turn) }
        viewModel.playersLiveData.observe(this) { dispatchAnimations(it) }
        viewModel.showWinnerEvent.observe(this) { showWinnersDialog(it) }
        viewModel.startCountdownEvent.observe(this) {
            vb.progressBar.start()
            clockSound.start()
        }
        viewModel.currentTeamLiveData.observe(this) {
            vb.hintTextView.text = createWhosGuessingSpannable(R.string.taboo_question_goes_to_formatted, it)
            vb.hintTextView.bounce().start()
            animateTeamBackground(it)
        }
        viewModel.showPrepareDialogEvent.observe(this) { showPrepareDialog(it) }
        viewModel.contentLiveData.observe(this) {
            val adapter = TabooDeckAdapter(
                palette,
                viewModel.settings.difficulty.words,
                TabooFontSizeConfig(18, 38, 14, 26)
            )
            adapter.deck = it
            vb.cardDeck.adapter = adapter as CardDeckAdapter<CardDeckViewHolder, CardDeckViewHolder>
        }
    }

    /**
     * Team number 1 highlights the blue background. Any other number, such as 2, highlights the
     * yellow one.
     */
    private fun animateTeamBackground(team: SecondsViewModel.Player) {
        teamBackgroundAnimator?.cancel()
        val teamBackground = if ( team.number == 1 ) vb.blueTeamBackground else vb.yellowTeamBackground
        teamBackgroundAnimator = teamBackground.alphaAnimator(1f, 0.5f)
        teamBackgroundAnimator?.start()
    }

    /**
     * With more than one winner the tie message is shown. With exactly one winner the message is
     * built from that player, and with none it is an empty string.
     */
    private fun showWinnersDialog(winners: List<SecondsViewModel.Player>) {
        if ( hasFragment(WINNER_DIALOG_TAG) ) return

        val message = if (winners.size > 1) {
            getString(R.string.game_finished_tie_dialog_message_formatted)
        } else {
            if( winners.isNotEmpty() ) { createTeamWonSpannable(winners.first()) }
            else ""
        }
        val dialog = BaseDialog.newInstance(
            palette,
            R.string.game_finished_dialog_title,
            negativeButtonText = R.string.leave_button,
            positiveButtonText = R.string.play_button,
            messageText = message
        )
        setWinnerDialogCallback(dialog)
        dialog.show(supportFragmentManager, WINNER_DIALOG_TAG)
    }

    /**
     * The negative button sends false and the positive button sends true. Only the positive button
     * also starts watching for review info.
     */
    private fun setWinnerDialogCallback(dialog: BaseDialog) {
        dialog.onNegativeButtonClick = { viewModel.onPlayAgainClick(false) }
        dialog.onPositiveButtonClick = {
            viewModel.onPlayAgainClick(true)
            observeReviewInfo()
        }
    }

    private fun observeReviewInfo() {
        // Repeated clicks on play must not add a second observer, which would launch the review
        // flow twice.
        if ( !viewModel.reviewInfoLiveData.hasActiveObservers() ) {
            // The review flow is skipped while a countdown is running, so it does not interrupt a
            // round that has already started.
            viewModel.reviewInfoLiveData.observe(this) { reviewInfo ->
                if ( vb.progressBar.isRunning ) return@observe
                reviewInfo?.let {
                    viewModel.reviewAssistant.launchReviewFlow(this@TabooGameScreen, it)
                }
            }
        }
    }

    /**
     * Expects at least two players: the first one is blue and the second one is yellow. A team
     * bounces only if its label already showed a score and the new score is different. If blue
     * showed "3" and now has 4, blue bounces. On the first call the label is blank, so nothing
     * plays.
     */
    private fun dispatchAnimations(players: List<SecondsViewModel.Player>) {
        val team1 = players.first()
        val team2 = players[1]

        val playAnvilAnimationForTeam1 = !vb.blueTeamScore.text.isNullOrBlank()
                && vb.blueTeamScore.text != team1.score.toString()
        val playAnvilAnimationForTeam2 = !vb.yellowTeamScore.text.isNullOrBlank()
                && vb.yellowTeamScore.text != team2.score.toString()

        vb.blueTeamScore.text = team1.score.toString()
        vb.yellowTeamScore.text = team2.score.toString()

        // Skipped while any bounce of that team is still running, so a quick second change does
        // not restart the animation.
        if (playAnvilAnimationForTeam1 && blueAnimators.none { it.isRunning }) {
            blueAnimators.forEach { it.start() }
        }
        if (playAnvilAnimationForTeam2 && yellowAnimators.none { it.isRunning }) {
            yellowAnimators.forEach { it.start() }
        }
    }

    /**
     * The title is formatted with the round and the total number of rounds, for example round 2 of
     * 5.
     */
    private fun showTeamReadyDialog(turn: TabooViewModel.Turn) {
        if ( hasFragment(TEAM_READY_DIALOG_TAG) ) return

        val dialog = BaseDialog.newInstance(
            palette,
            titleText = getString(R.string.taboo_team_ready_dialog_title_formatted, turn.round, turn.totalRounds),
            messageText = createWhosGuessingSpannable(R.string.taboo_team_ready_dialog_message_formatted, turn.team),
            neutralButtonText = R.string.ready_button
        )

        dialog.onNeutralButtonClick = { viewModel.onTeamReady() }
        dialog.show(supportFragmentManager, TEAM_READY_DIALOG_TAG)
    }

    /**
     * After the activity is recreated, the fragment manager restores the dialog fragments, but the
     * lambdas set on the old instances are gone. Each restored dialog gets the same callbacks that
     * its show method would give it.
     */
    private fun rebindExistingDialogs() {
        (findFragment(LEAVE_GAME_DIALOG_TAG) as BaseDialog?)?.let(::setLeaveGameDialogCallback)
        (findFragment(TEAM_READY_DIALOG_TAG) as BaseDialog?)?.onNeutralButtonClick = {
            viewModel.onTeamReady()
        }
        (findFragment(WINNER_DIALOG_TAG) as BaseDialog?)?.let { setWinnerDialogCallback(it) }
        (findFragment(PREPARE_DIALOG_TAG) as BaseDialog?)?.onNeutralButtonClick = {
            viewModel.onPrepareOkClick()
        }
        (findFragment(GAME_RESUMED_DIALOG_TAG) as BaseDialog?)?.let(::setGameResumedDialogCallback)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() { viewModel.onBackPressed() }

    private fun showLeaveGameDialog() {
        if ( hasFragment(LEAVE_GAME_DIALOG_TAG) ) return

        val dialog = BaseDialog.newInstance(
            palette,
            R.string.leave_the_game_dialog_title,
            R.string.leave_the_game_dialog_message,
            negativeButtonText = R.string.leave_button,
            positiveButtonText = R.string.resume_button
        )
        setLeaveGameDialogCallback(dialog)
        dialog.show(supportFragmentManager, LEAVE_GAME_DIALOG_TAG)
    }

    /**
     * The positive button means resume: it tells the view model not to leave and restarts the bar
     * and the sound if the bar is still running. The negative button leaves the game.
     */
    private fun setLeaveGameDialogCallback(dialog: BaseDialog) {
        dialog.onPositiveButtonClick = {
            viewModel.onLeaveGameClick(false)
            if ( vb.progressBar.isRunning ) {
                vb.progressBar.start()
                clockSound.start()
            }
        }
        dialog.onNegativeButtonClick = { viewModel.onLeaveGameClick(true) }
    }

    private fun showPrepareDialog(players: List<SecondsViewModel.Player>) {
        if ( hasFragment(PREPARE_DIALOG_TAG) ) return

        val dialog = BaseDialog.newInstance(
            palette,
            R.string.taboo_prepare_dialog_title,
            messageText = createSplitIntoTeamsSpannable(players),
            neutralButtonText = R.string.ok_button
        )
        dialog.onNeutralButtonClick = { viewModel.onPrepareOkClick() }
        dialog.show(supportFragmentManager, PREPARE_DIALOG_TAG)
    }

    private fun showGameResumedDialog(player: SecondsViewModel.Player) {
        if ( hasFragment(GAME_RESUMED_DIALOG_TAG) ) return

        val dialog = BaseDialog.newInstance(
            palette,
            R.string.game_pasued_dialog_title,
            R.string.game_pasued_dialog_message,
            neutralButtonText = R.string.ok_button
        )
        setGameResumedDialogCallback(dialog)
        dialog.show(supportFragmentManager, GAME_RESUMED_DIALOG_TAG)
    }

    /**
     * The OK button restarts the countdown and the clock sound together.
     */
    private fun setGameResumedDialogCallback(dialog: BaseDialog) {
        dialog.onNeutralButtonClick = {
            vb.progressBar.start()
            clockSound.start()
        }
    }

    /**
     * Called only from the countdown-finished callback, right after stop(). It prepares the sound
     * again and seeks back to the same start offset that initClockSound uses, so the next round's
     * start() plays from that point.
     */
    private fun prepareClockSound() {
        clockSound.prepare()
        val startPosition = TimeUnit
            .SECONDS
            .toMillis(audioOffsetForTime(settings.secondsPerRound).toLong())
            .toInt()
        clockSound.seekTo(startPosition)
    }

    /**
     * The saved position is read back in initClockSound when the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CLOCK_CURRENT_POSITION, clockSound.getCurrentPosition())
    }

    private fun initProgressBar() {
        vb.progressBar.showDecimalTime = false
        vb.progressBar.primaryRhombusColor = palette.gameDark
        vb.progressBar.shadowColor = palette.gameShadowLight
        vb.progressBar.typeface = ResourcesCompat.getFont(this, R.font.lobster_two_bold)
        // The round length is converted to milliseconds: 60 seconds gives 60000.
        vb.progressBar.countdownDuration = TimeUnit.SECONDS.toMillis(settings.secondsPerRound.toLong())
        // The sound is stopped and rewound before the view model is told that time has elapsed.
        // The bar is reset last, so it is back at its start state for the next round.
        vb.progressBar.onCountdownFinished = {
            clockSound.stop()
            prepareClockSound()
            viewModel.onTimeElapsed()
            vb.progressBar.reset()
        }
        vb.progressBar.onRefilled = { }
    }

}

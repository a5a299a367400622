/*
 * Runs one timed guessing game for several players and keeps each turn's state in a
 * SavedStateHandle, so the turn survives process recreation. Each turn moves through three states:
 * covered, then uncovered and waiting to start, then timer running. onActionClick moves between
 * them, and the turn ends when the guessed dialog answer comes back through onPlayerGuessed or
 * onRepeat. The screen watches the LiveData and SingleLiveEvent fields to update buttons, card
 * animations and dialogs. Players take turns in a cycle, and a player whose score reaches maxScore
 * triggers the round-finished event.
 */
package games.tukutuku.app.screens.seconds

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.android.play.core.review.ReviewInfo
import games.tukutuku.app.R
import games.tukutuku.app.core.SingleLiveEvent
import games.tukutuku.app.core.byDelegate
import games.tukutuku.app.core.call
import games.tukutuku.app.feature.deck.QuestionDeck
import games.tukutuku.app.feature.games.seconds.SecondsSettings
import games.tukutuku.app.feature.games.seconds.content.LoadSecondsContentUseCase
import games.tukutuku.app.feature.games.seconds.content.SecondsCardContent
import games.tukutuku.app.feature.players.PlayerNamesCache
import games.tukutuku.app.feature.players.tokenColors
import games.tukutuku.app.feature.rateus.ReviewAssistant
import games.tukutuku.app.feature.sound.Audio
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class SecondsViewModel @Inject constructor(
    val settings: SecondsSettings,
    @Named("seconds-players-cache")
    val playersCache: PlayerNamesCache,
    private val audioFactory: Audio.Factory,
    private val loadSecondsContentUseCase: LoadSecondsContentUseCase,
    private val analytics: SecondsAnalytics,
    val reviewAssistant: ReviewAssistant,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    companion object {
        /**
         * Each player starts with this score and resetGame restores it, so with maxScore 9 a
         * player needs 8 correct guesses.
         */
        private const val DEFAULT_SCORE = 1

        /**
         * These answer strings go to analytics through logAnsweredQuestionEvent.
         */
        private const val RESULT_CORRECT = "Correct"
        private const val RESULT_INCORRECT = "Incorrect"
        private const val RESULT_REPEAT = "Repeat"
        private const val RESULT_SKIP = "Skip"

        /**
         * Keys for the turn state written into savedStateHandle by the property setters below.
         */
        private const val KEY_IS_COVERED = "isCovered"
        private const val KEY_IS_RETRYING_TURN = "isRetryingTurn"
        private const val KEY_IS_TIMER_RUNNING = "isTimerRunning"
        private const val KEY_CURRENT_PLAYER_INDEX = "currentPlayerIndex"
        private const val KEY_PLAYERS = "players"
    }

    data class ActionButtonState(
        @get:StringRes
        val label: Int,
        val enabled: Boolean
    )

    /**
     * score is mutable and is changed in place by addPointToCurrentPlayer and resetGame;
     * updatePlayers then sets the same list again on playersLiveData.
     */
    data class Player(
        val number: Int,
        val name: String,
        var score: Int,
        @get:ColorInt
        val color: Int
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * The fields are written as number, name, score, color, and createFromParcel reads them
         * back in exactly that order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(number)
            dest.writeString(name)
            dest.writeInt(score)
            dest.writeInt(color)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Player> {
                override fun createFromParcel(parcel: Parcel): Player {
                    return Player(parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<Player?> = arrayOfNulls(size)
            }
        }
    }

    val actionButtonStyle: MutableLiveData<ActionButtonState> = MutableLiveData()

    /**
     * Unlike actionButtonStyle, this value is restored from savedStateHandle; actionButtonStyle is
     * rebuilt by initActionButton from the restored flags.
     */
    val skipButtonEnabled: MutableLiveData<Boolean> = savedStateHandle.getLiveData("skipButtonEnabled", false)

    val uncoverEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    val throwAwayEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * A value of true starts the countdown on screen and false stops it.
     */
    val startCountdownEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    val showGuessedDialogEvent: SingleLiveEvent<Player> = SingleLiveEvent()

    val showRoundFinishedEvent: SingleLiveEvent<Player> = SingleLiveEvent()

    val showGameResumedEvent: SingleLiveEvent<Player> = SingleLiveEvent()

    val finishEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    val showLeaveGameDialog: SingleLiveEvent<Unit> = SingleLiveEvent()

    val reviewInfoLiveData: LiveData<ReviewInfo?>
        get() = reviewAssistant.reviewInfoLiveData

    /**
     * Starts at 1 and goes up by one each time the player at index 0 ends a turn (see nextPlayer).
     */
    var numberOfTurns: Int by savedStateHandle.byDelegate("numberOfTurns", 1)

    /**
     * Each setter below stores the new value in savedStateHandle, so a restored ViewModel resumes
     * the same step of the turn.
     */
    private var isCovered: Boolean = savedStateHandle[KEY_IS_COVERED] ?: true
        set(value) {
            field = value
            savedStateHandle[KEY_IS_COVERED] = value
        }

    private var isRetryingTurn: Boolean = savedStateHandle[KEY_IS_RETRYING_TURN] ?: false
        set(value) {
            field = value
            savedStateHandle[KEY_IS_RETRYING_TURN] = value
        }

    private var isTimerRunning: Boolean = savedStateHandle[KEY_IS_TIMER_RUNNING] ?: false
        set(value) {
            field = value
            savedStateHandle[KEY_IS_TIMER_RUNNING] = value
        }

    /**
     * No value is read here; initPlayers fills this from savedStateHandle or from the names cache.
     */
    private var players: List<Player> = emptyList()
        set(value) {
            field = value
            savedStateHandle[KEY_PLAYERS] = value
        }

    /**
     * The two sound fields are nullable so onCleared can release them and set them to null; later
     * start calls then do nothing through the safe call.
     */
    private var successAudio: Audio? = audioFactory.create(R.raw.success)
    private var failureAudio: Audio? = audioFactory.create(R.raw.failure)
    private val gongAudio: Audio = audioFactory.create(R.raw.tuku_tuku_times_up)

    private var currentPlayerIndex: Int = savedStateHandle[KEY_CURRENT_PLAYER_INDEX] ?: 0
        set(value) {
            field = value
            savedStateHandle[KEY_CURRENT_PLAYER_INDEX] = value
        }
    val currentPlayerLiveData = MutableLiveData<Player>()
    val playersLiveData = MutableLiveData<List<Player>>(emptyList())

    /**
     * A player whose score reaches this value after a point ends the round.
     */
    private val maxScore = 9

    /**
     * Set by onStop and read by onStart to decide whether to show the resumed dialog.
     */
    private var gameStopped: Boolean = savedStateHandle["gameStopped"] ?: false
        set(value) {
            field = value
            savedStateHandle["gameStopped"] = value
        }

    val contentLiveData = MutableLiveData<QuestionDeck<SecondsCardContent>>()

    /**
     * The players must be set up before updatePlayers and updateCurrentPlayerName, because
     * currentPlayer indexes into the list. initActionButton reads the restored flags.
     */
    init {
        initPlayers()
        updatePlayers()
        initActionButton()
        updateCurrentPlayerName()
        loadContent()
        analytics.trackScreen()
        analytics.logStartGameEvent(settings.getNumberOfPlayers(), settings.getDifficulty().seconds)
    }

    /**
     * If nothing is saved, it builds one Player per configured player with number index+1, score
     * DEFAULT_SCORE and color tokenColors[index]. For example, 3 players get numbers 1, 2, 3 and
     * colors tokenColors[0..2].
     */
    private fun initPlayers() {
        val savedPlayers: List<Player>? = savedStateHandle.get(KEY_PLAYERS)
        if (savedPlayers.isNullOrEmpty()) {
            players = playersCache.getNames(settings.getNumberOfPlayers()).mapIndexed { index, name ->
                Player(index + 1, name, DEFAULT_SCORE, tokenColors[index])
            }
        } else {
            players = savedPlayers
        }
    }

    /**
     * Throws if players is empty or currentPlayerIndex is out of range.
     */
    private val currentPlayer: Player
        get() = players[currentPlayerIndex]

    /**
     * The loaded cards arrive in a callback and are wrapped in a new QuestionDeck for the screen.
     */
    private fun loadContent() {
        loadSecondsContentUseCase.load { data ->
            contentLiveData.value = QuestionDeck(data)
        }
    }

    private fun updatePlayers() {
        playersLiveData.value = players
    }

    /**
     * isCovered is checked before isTimerRunning. For example, a restore with isCovered false and
     * isTimerRunning true shows the done label.
     */
    private fun initActionButton() {
        actionButtonStyle.value = when {
            isCovered -> ActionButtonState(R.string.seconds_uncover_button, true)
            isTimerRunning -> ActionButtonState(R.string.seconds_done_button, true)
            else -> ActionButtonState(R.string.seconds_start_button, true)
        }
    }

    /**
     * Sets only the button and skip LiveData; isCovered and the other flags are left unchanged.
     */
    fun start() {
        actionButtonStyle.value = ActionButtonState(R.string.seconds_uncover_button, true)
        skipButtonEnabled.value = false
    }

    /**
     * Releases all three sounds and disposes the content loader when the ViewModel goes away.
     */
    override fun onCleared() {
        super.onCleared()
        successAudio?.release()
        successAudio = null
        failureAudio?.release()
        failureAudio = null
        gongAudio.release()
        loadSecondsContentUseCase.dispose()
    }

    fun onBackPressed() {
        showLeaveGameDialog.call()
    }

    /**
     * Skipping is ignored while the card is covered. Otherwise it logs a skip, throws the card
     * away and shows the next one, while isCovered stays false and the action button is unchanged.
     */
    fun onSkipClick() {
        if (isCovered) {
            return
        }

        logAnsweredQuestionEvent(RESULT_SKIP)

        throwAwayEvent.call()
        uncoverDelayed()
    }

    // Uncovers the next card shortly after the current one is thrown away
    private fun uncoverDelayed() {
        // The 150 ms gap puts uncoverEvent after throwAwayEvent; the subscription is not kept or
        // disposed.
        Single.timer(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _, _ -> uncoverEvent.call() }
    }

    /**
     * isCovered leads to uncover, else a stopped timer leads to start, else a running timer leads
     * to stop.
     */
    fun onActionClick() {
        when {
            isCovered -> onUncoverClicked()
            !isTimerRunning -> onStartClicked()
            else -> onStopClicked()
        }
    }

    private fun onUncoverClicked() {
        uncoverEvent.call()
        actionButtonStyle.value = ActionButtonState(R.string.seconds_start_button, true)
        skipButtonEnabled.value = true
        isCovered = false
    }

    /**
     * Skip is disabled while the countdown runs.
     */
    private fun onStartClicked() {
        actionButtonStyle.value = ActionButtonState(R.string.seconds_done_button, true)
        skipButtonEnabled.value = false
        startCountdownEvent.value = true
        isTimerRunning = true
    }

    /**
     * Called by the screen when the countdown runs out. It plays the gong, opens the guessed
     * dialog and clears the running timer state.
     */
    fun onCountdownFinished() {
        Timber.v("Timer finished")
        gongAudio.start()
        askIfGuessed()

        isTimerRunning = false
        startCountdownEvent.value = false
    }

    /**
     * Like onCountdownFinished but with no gong, and skip is also disabled afterwards.
     */
    private fun onStopClicked() {
        isTimerRunning = false
        startCountdownEvent.value = false

        askIfGuessed()

        skipButtonEnabled.value = false
    }

    private fun askIfGuessed() {
        showGuessedDialogEvent.value = currentPlayer
    }

    /**
     * The point is added before nextTurn, so a round-finished event still names the player who
     * scored. Both answers end the turn.
     */
    fun onPlayerGuessed(isCorrect: Boolean) {
        if (isCorrect) {
            successAudio?.start()
            addPointToCurrentPlayer()
            logAnsweredQuestionEvent(RESULT_CORRECT)
        } else {
            failureAudio?.start()
            logAnsweredQuestionEvent(RESULT_INCORRECT)
        }
        nextTurn()
    }

    /**
     * The same player keeps the same uncovered card and can start the timer again.
     */
    fun onRepeat() {
        restartTurn()
        logAnsweredQuestionEvent(RESULT_REPEAT)
    }

    /**
     * Moves to the next player, throws the card away and covers the next one.
     */
    private fun nextTurn() {
        nextPlayer()
        actionButtonStyle.value = ActionButtonState(R.string.seconds_uncover_button, true)
        skipButtonEnabled.value = false
        throwAwayEvent.call()
        isCovered = true
        isRetryingTurn = false
    }

    private fun restartTurn() {
        isRetryingTurn = true
        actionButtonStyle.value = ActionButtonState(R.string.seconds_start_button, true)
        skipButtonEnabled.value = true
    }

    /**
     * The index wraps with modulo, so with 3 players index 2 goes to 0. The check runs before
     * advancing, so it counts the first player's finished turns.
     */
    private fun nextPlayer() {
        if (currentPlayerIndex == 0) {
            analytics.logFinishTurnEvent(numberOfTurns)
            numberOfTurns++
        }

        currentPlayerIndex = (currentPlayerIndex + 1) % players.size
        updateCurrentPlayerName()
    }

    /**
     * For example, a score of 8 becomes 9, which is at least maxScore, so the round-finished event
     * fires and a review flow is requested.
     */
    private fun addPointToCurrentPlayer() {
        val player = players[currentPlayerIndex]
        player.score++
        updatePlayers()
        if (player.score >= maxScore) {
            showRoundFinishedEvent.value = currentPlayer
            reviewAssistant.requestReviewFlow()
        }
    }

    private fun updateCurrentPlayerName() {
        currentPlayerLiveData.value = currentPlayer
    }

    fun onLeaveGameClick(leave: Boolean) {
        if (leave) {
            finishEvent.call()
        }
    }

    fun onPlayAgainClick(playAgain: Boolean) {
        if (playAgain) {
            resetGame()
        } else {
            finishEvent.call()
        }
        analytics.logFinishGameEvent(playAgain)
    }

    /**
     * The card is thrown away only if it is showing; then every flag, the turn count and the
     * scores go back to their starting values.
     */
    private fun resetGame() {
        currentPlayerIndex = 0
        numberOfTurns = 1

        for (player in players) {
            player.score = DEFAULT_SCORE
        }
        actionButtonStyle.value = ActionButtonState(R.string.seconds_uncover_button, true)
        skipButtonEnabled.value = false
        if (!isCovered) {
            throwAwayEvent.call()
        }
        isCovered = true
        isRetryingTurn = false
        isTimerRunning = false

        updateCurrentPlayerName()
        updatePlayers()
    }

    /**
     * Only a progress strictly between 0 and 1 marks the game as stopped mid-way. For example, 0.5
     * gives true, while 0 or 1 gives false.
     */
    fun onStop(progress: Float) {
        gameStopped = progress > 0f && progress < 1f
    }

    /**
     * Shows the resumed dialog once for the current player, then clears the flag.
     */
    fun onStart() {
        if (gameStopped) {
            showGameResumedEvent.value = currentPlayer
        }
        gameStopped = false
    }

    /**
     * Nothing is logged when no deck is loaded or the current entry has no text.
     */
    private fun logAnsweredQuestionEvent(answer: String) {
        val question = contentLiveData.value?.currentEntry?.content?.text
        if (question != null) {
            analytics.logAnsweredQuestionEvent(question, answer)
        }
    }

    fun onPause() {
    }

    fun onResume() {
    }
}

/*
 * Runs a two-team Taboo match: it builds or restores the teams, loads a card deck, and moves
 * through turns and rounds until the configured round count is passed, then announces the winners.
 * The screen calls its on* methods for dialogs, guesses, taboo words, the turn timer and lifecycle
 * changes. The ViewModel answers through one-shot events and LiveData. The team list, current team
 * index, round and stopped flag are written to the SavedStateHandle whenever they change, so a
 * recreated ViewModel resumes the same match. Scores are changed on the shared Player objects in
 * place, and then the same list is published again.
 */
package games.tukutuku.app.screens.taboo

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.android.play.core.review.ReviewInfo
import games.tukutuku.app.R
import games.tukutuku.app.core.SingleLiveEvent
import games.tukutuku.app.core.call
import games.tukutuku.app.feature.deck.QuestionDeck
import games.tukutuku.app.feature.games.taboo.TabooSettings
import games.tukutuku.app.feature.games.taboo.content.LoadTabooContentUseCase
import games.tukutuku.app.feature.games.taboo.content.TabooCardContent
import games.tukutuku.app.feature.players.TeamNamesCache
import games.tukutuku.app.feature.rateus.ReviewAssistant
import games.tukutuku.app.feature.sound.Audio
import games.tukutuku.app.screens.seconds.SecondsViewModel.Player
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

class TabooViewModel @Inject constructor(
    val settings: TabooSettings,
    @Named("taboo-teams-cache")
    private val teamsCache: TeamNamesCache,
    @Named("taboo-teams-cache")
    private val secondTeamsCache: TeamNamesCache,
    private val audioFactory: Audio.Factory,
    private val loadTabooContentUseCase: LoadTabooContentUseCase,
    private val analytics: TabooAnalytics,
    val reviewAssistant: ReviewAssistant,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    val finishEvent = SingleLiveEvent<Unit>()
    val showLeaveGameDialog = SingleLiveEvent<Unit>()
    val newTurnEvent = SingleLiveEvent<Turn>()
    val uncoverEvent = SingleLiveEvent<Unit>()
    val throwAwayEvent = SingleLiveEvent<Unit>()
    val showWinnerEvent = SingleLiveEvent<List<Player>>()
    val showPrepareDialogEvent = SingleLiveEvent<List<Player>>()
    private val timerDisposable = CompositeDisposable()
    val startCountdownEvent = SingleLiveEvent<Unit>()
    private var teams: List<Player> = emptyList()
    /**
     * Starts at 0 on a fresh game. The setter copies every assignment into the saved state.
     */
    private var currentTeamIndex: Int = savedStateHandle.get<Int>(KEY_CURRENT_TEAM_INDEX) ?: 0
        set(value) {
            field = value
            savedStateHandle.set(KEY_CURRENT_TEAM_INDEX, value)
        }

    /**
     * Indexes teams directly, so it relies on initTeams having filled the list and on
     * currentTeamIndex staying inside its bounds.
     */
    private val currentTeam
        get() = teams[currentTeamIndex]

    val currentTeamLiveData = MutableLiveData<Player>()

    val playersLiveData = MutableLiveData<List<Player>>()

    /**
     * Rounds count from 1. nextTeam raises this after the last team in the list has played.
     */
    private var currentRound: Int = savedStateHandle.get<Int>(KEY_CURRENT_ROUND) ?: 1
        set(value) {
            field = value
            savedStateHandle.set(KEY_CURRENT_ROUND, value)
        }

    /**
     * Read once at construction, so the round limit stays fixed for the whole match.
     */
    private val maxRounds: Int = settings.numberOfRounds
    val showGameResumedEvent = SingleLiveEvent<Player>()
    /**
     * Set by onStop and read by onStart to decide whether to show the resumed notice.
     */
    private var gameStopped: Boolean = savedStateHandle.get<Boolean>(KEY_GAME_STOPPED) ?: false
        set(value) {
            field = value
            savedStateHandle.set(KEY_GAME_STOPPED, value)
        }
    val contentLiveData = MutableLiveData<QuestionDeck<TabooCardContent>>()
    val reviewInfoLiveData: LiveData<ReviewInfo?> by reviewAssistant::reviewInfoLiveData
    private val successAudio = audioFactory.create(R.raw.success)
    private val failureAudio = audioFactory.create(R.raw.failure)
    private val gongAudio = audioFactory.create(R.raw.tabu_tabu_times_up)

    /**
     * Teams must exist before updateScore publishes them and before any turn reads currentTeam.
     */
    init {
        initTeams()
        updateScore()
        loadContent()
        analytics.trackScreen()
        analytics.logStartGameEvent(settings.secondsPerRound, settings.numberOfRounds, settings.difficulty)
    }

    private fun loadContent() {
        loadTabooContentUseCase.load {
            contentLiveData.value = QuestionDeck(it)
        }
    }

    override fun onCleared() {
        super.onCleared()
        gongAudio.release()
        successAudio.release()
        failureAudio.release()
        loadTabooContentUseCase.dispose()
        timerDisposable.dispose()
    }

    private fun initTeams() {
        // A non-empty saved list wins, which keeps scores across a restore. Otherwise only the
        // number of cached names is used: index 0 becomes the blue team, every other index the
        // yellow team, and both take their names from localized resources.
        teams = savedStateHandle.get<List<Player>>(KEY_TEAMS)
            .takeIf { it?.isNotEmpty() == true }
            ?: teamsCache.getNames(NUMBER_OF_TEAMS)
                .mapIndexed { i, _ ->
                    val nameResAndColor = when (i) {
                        0 -> R.string.taboo_default_blue_team_name to BLUE_TEAM_COLOR

                        else -> R.string.taboo_default_yellow_team_name to YELLOW_TEAM_COLOR
                    }
                    Player(
                        number = i + 1,
                        name = teamsCache.getCurrentLocaleContext().getString(nameResAndColor.first),
                        score = 0,
                        color = nameResAndColor.second
                    )
                }
        savedStateHandle.set(KEY_TEAMS, teams)
    }

    /**
     * Resets only the team index, not the round. resetGame sets the round back to 1 before calling
     * this.
     */
    private fun startGame() {
        updateScore()
        currentTeamIndex = 0
        currentTeamLiveData.value = currentTeam
        newTurnEvent.value = Turn(
            currentRound,
            maxRounds,
            currentTeam
        )
    }

    fun onTeamReady() {
        uncoverEvent.call()
        startCountdownEvent.call()
    }

    fun onGuessed() {
        // Changes the Player in place. updateScore then republishes the same list so observers see
        // the new score.
        currentTeam.score++
        updateScore()
        logAnsweredQuestionEvent(RESULT_CORRECT)
        throwAwayEvent.call()
        // The next card is uncovered 150 ms after the throw-away event instead of at the same
        // moment.
        uncoverDelayed()
        successAudio.rewindAndStart()
    }

    fun onTimeElapsed() {
        gongAudio.start()
        throwAwayEvent.call()
        nextTeam()
    }

    /**
     * The finish-turn event is logged each time team 0's turn ends. Example with two teams and 3
     * rounds: from index 1 in round 3, the next index is 2, which is past lastIndex 1, so the
     * round becomes 4. That exceeds 3, and the winners are shown.
     */
    private fun nextTeam() {
        if (currentTeamIndex == 0) {
            analytics.logFinishTurnEvent(currentRound)
        }
        val nextTeamIndex = currentTeamIndex + 1
        if (nextTeamIndex > teams.lastIndex) {
            currentRound++
        }
        if (currentRound <= maxRounds) {
            // The modulo wraps index 2 back to 0 when a new round starts.
            currentTeamIndex = nextTeamIndex % teams.size
            currentTeamLiveData.value = currentTeam
            newTurnEvent.value = Turn(
                currentRound,
                maxRounds,
                currentTeam
            )
        } else {
            showWinners()
            reviewAssistant.requestReviewFlow()
        }
    }

    /**
     * Compares only the first and last teams. A tie returns both.
     */
    private fun showWinners() {
        val team1 = teams.first()
        val team2 = teams.last()
        showWinnerEvent.value = when {
            team1.score == team2.score -> listOf(team1, team2)
            team1.score > team2.score -> listOf(team1)
            else -> listOf(team2)
        }
    }

    // A taboo word gives the point to the opposing team
    private fun onPassed() {
        // The opponent is the last team when the current team equals the first one, and the first
        // team otherwise.
        val other = if (currentTeam == teams.first()) teams.last() else teams.first()
        other.score++
        updateScore()
        throwAwayEvent.call()
        uncoverDelayed()
        failureAudio.rewindAndStart()
    }

    fun onTaboo() {
        logAnsweredQuestionEvent(RESULT_SKIP)
        onPassed()
    }

    private fun updateScore() {
        playersLiveData.value = teams
    }

    fun onBackPressed() {
        showLeaveGameDialog.call()
    }

    fun onLeaveGameClick(leave: Boolean) {
        if (leave) finishEvent.call()
    }

    fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            showPrepareDialogEvent.value = teams
        }
    }

    private fun uncoverDelayed() {
        // The timer is kept in timerDisposable so onCleared cancels a pending uncover. The
        // two-argument subscribe calls uncover whether the timer succeeds or fails.
        timerDisposable.add(Single.timer(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _, _ ->
                uncoverEvent.call()
            })
    }

    fun onPlayAgainClick(again: Boolean) {
        if (again) {
            resetGame()
        } else {
            finishEvent.call()
        }
        // Logged for both answers, after either the reset or the finish event.
        analytics.logFinishGameEvent(again)
    }

    private fun resetGame() {
        // Scores are zeroed on the existing Player objects, so the list held in the saved state
        // keeps the same objects.
        teams.forEach { it.score = 0 }
        currentRound = 1
        currentTeamIndex = 0
        // Discards the card still showing before the new game's first turn is announced.
        throwAwayEvent.call()
        startGame()
    }

    fun onPrepareOkClick() {
        startGame()
    }

    // The game counts as interrupted only if the turn timer was running
    fun onStop(progress: Float) {
        // Example: progress 0.4 gives true, while 0 (not started) or 1 (finished) gives false.
        gameStopped = progress > 0f && progress < 1f
    }

    /**
     * The flag is cleared afterwards, so the resumed notice appears only once per stop. The
     * current team is always published again.
     */
    fun onStart() {
        if (gameStopped) {
            showGameResumedEvent.value = currentTeam
        }
        currentTeamLiveData.value = currentTeam
        gameStopped = false
    }

    private fun logAnsweredQuestionEvent(result: String) {
        // Does nothing if the deck has not loaded yet or the current card has no main word.
        contentLiveData.value?.currentEntry?.content?.main?.let {
            analytics.logAnsweredQuestionEvent(it, result)
        }
    }

    /**
     * Payload of newTurnEvent, carrying the 1-based round, the round limit and the team whose turn
     * it is.
     */
    data class Turn(
        val round: Int,
        val totalRounds: Int,
        val team: Player
    )

    private companion object {
        private const val NUMBER_OF_TEAMS = 2

        private const val YELLOW_TEAM_COLOR = 0xFFF0C73C.toInt()
        private const val BLUE_TEAM_COLOR = 0xFF37C8F4.toInt()

        /**
         * Keys under which the match state is stored in the SavedStateHandle. The stored values
         * are read back when the ViewModel is created.
         */
        private const val KEY_CURRENT_ROUND = "currentRound"
        private const val KEY_CURRENT_TEAM_INDEX = "currentTeamIndex"
        private const val KEY_GAME_STOPPED = "gameStopped"
        private const val KEY_TEAMS = "teams"

        /**
         * Result labels sent with the answered-question analytics event.
         */
        private const val RESULT_CORRECT = "Correct"
        private const val RESULT_SKIP = "Skip"
    }
}

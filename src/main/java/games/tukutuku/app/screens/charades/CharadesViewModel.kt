/*
 * This ViewModel runs a team charades game and keeps the team list, current team index, round
 * number and stopped flag in the SavedStateHandle, so that a recreated screen resumes the same
 * game. A fresh screen first shows a prepare dialog, and onPrepareOkClick then emits the first
 * Turn. onStartCountdown reveals the card and starts the timer. onGuessed scores for the current
 * team, while onFailOrSkip and onPassed score for the opposing team. onTimeElapsed moves play to
 * the next team and round, and after the last round it shows the winners and requests a review
 * flow. The audio players, the content loader and the timer disposables are released in onCleared.
 */
package games.tukutuku.app.screens.charades

import android.os.Bundle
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
import games.tukutuku.app.feature.games.charades.CharadesSettings
import games.tukutuku.app.feature.games.charades.content.CharadesCardContent
import games.tukutuku.app.feature.games.charades.content.LoadCharadesContentUseCase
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

class CharadesViewModel @Inject constructor(
    val settings: CharadesSettings,
    @param:Named("charades-teams-cache")
    private val teamsCache: TeamNamesCache,
    audioFactory: Audio.Factory,
    private val loadCharadesContentUseCase: LoadCharadesContentUseCase,
    private val analytics: CharadesAnalytics,
    val reviewAssistant: ReviewAssistant,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val finishEvent = SingleLiveEvent<Unit>()
    private val showLeaveGameDialog = SingleLiveEvent<Unit>()
    private val newTurnEvent = SingleLiveEvent<Turn>()
    private val uncoverEvent = SingleLiveEvent<Unit>()
    private val throwAwayEvent = SingleLiveEvent<Unit>()
    private val showWinnerEvent = SingleLiveEvent<List<Player>>()
    private val showPrepareDialogEvent = SingleLiveEvent<List<Player>>()
    /**
     * The skip button state is read from and written to saved state, so a restored screen gets
     * back the same enabled state.
     */
    private val skipButtonEnabled = savedStateHandle.getLiveData("skipButtonEnabled", false)
    private val timerDisposable = CompositeDisposable()
    private val startCountdownEvent = SingleLiveEvent<Unit>()
    private val pauseCountdownEvent = SingleLiveEvent<Unit>()
    /**
     * Assigning a new list also stores it under KEY_TEAMS. Score changes made with score++ mutate
     * the Player objects in place and do not go through this setter.
     */
    private var teams = listOf<Player>()
        set(value) {
            field = value
            savedStateHandle.set(KEY_TEAMS, value)
        }
    private var currentTeamIndex by savedStateHandle.byDelegate(KEY_CURRENT_TEAM_INDEX, 0)
    private val currentTeamLiveData = MutableLiveData<Player>()
    private val playersLiveData = MutableLiveData<List<Player>>()
    /**
     * This is recomputed on every read, so it follows currentTeamIndex as soon as the index
     * changes.
     */
    private val currentTeam get() = teams[currentTeamIndex]
    private var currentRound by savedStateHandle.byDelegate(KEY_CURRENT_ROUND, 1)
    private val maxRounds = settings.numberOfRounds

    private val showGameResumedEvent = SingleLiveEvent<Player>()
    /**
     * The flag is set by onStop when the screen was not covered, and onStart reads it and then
     * clears it.
     */
    private var gameStopped by savedStateHandle.byDelegate("gameStopped", false)
    private val contentLiveData = MutableLiveData<QuestionDeck<CharadesCardContent>>()
    private val successAudio: Audio = audioFactory.create(R.raw.success)
    private val failureAudio: Audio = audioFactory.create(R.raw.failure)
    private val gongAudio: Audio = audioFactory.create(R.raw.tabu_tabu_times_up)

    /**
     * initTeams must run before updateScore, otherwise playersLiveData would be published with the
     * empty initial list.
     */
    init {
        initTeams()
        updateScore()
        loadContent()
        analytics.trackScreen()
        analytics.logStartGameEvent(
            settings.secondsPerRound,
            settings.numberOfRounds
        )
    }

    private fun loadContent() {
        loadCharadesContentUseCase.load {
            contentLiveData.value = QuestionDeck(it)
        }
    }

    override fun onCleared() {
        super.onCleared()
        gongAudio.release()
        successAudio.release()
        failureAudio.release()
        loadCharadesContentUseCase.dispose()
        timerDisposable.dispose()
    }

    private fun initTeams() {
        // A non-empty restored list is reused as is. Otherwise the team count comes from
        // teamsCache.getNames(2), while the names come from string resources. For example, index 0
        // becomes Player(1, team-1 name, 0, TEAM_1_COLOR), and index 1 and any later index use the
        // team-2 name and colour.
        val teams = savedStateHandle.get<List<Player>>(KEY_TEAMS)
        if (teams.isNullOrEmpty()) {
            this.teams = List(teamsCache.getNames(2).size) { index ->
                val (nameRes, color) = if (index == 0) {
                    R.string.charades_default_team_1_name to TEAM_1_COLOR
                } else {
                    R.string.charades_default_team_2_name to TEAM_2_COLOR
                }
                val name = teamsCache.getCurrentLocaleContext().getString(nameRes)
                Player(index + 1, name, 0, color)
            }
        } else {
            this.teams = teams
        }
    }

    /**
     * Only the team index is reset here, not the round. resetGame sets currentRound to 1 before it
     * calls this. The skip button stays disabled until onStartCountdown.
     */
    private fun startGame() {
        updateScore()
        currentTeamIndex = 0
        currentTeamLiveData.value = currentTeam
        newTurnEvent.value = Turn(currentRound, maxRounds, currentTeam)
        skipButtonEnabled.value = false
    }

    fun onStartCountdown() {
        uncoverEvent.call()
        startCountdownEvent.call()
        skipButtonEnabled.value = true
    }

    /**
     * The skip is logged first, while the current card is still in the deck, and then onPassed
     * awards the point to the other team.
     */
    fun onFailOrSkip() {
        logAnsweredQuestionEvent(RESULT_SKIP)
        onPassed()
    }

    fun onGuessed() {
        logAnsweredQuestionEvent(RESULT_CORRECT)
        // The score is mutated in place, so updateScore republishes the same list to notify
        // observers.
        currentTeam.score++
        updateScore()
        pauseCountdownEvent.call()
        skipButtonEnabled.value = false
        throwAwayEvent.call()
        successAudio.rewindAndStart()
    }

    /**
     * When time runs out, the gong plays, the card is discarded and play passes to the next team.
     */
    fun onTimeElapsed() {
        gongAudio.start()
        throwAwayEvent.call()
        skipButtonEnabled.value = false
        nextTeam()
    }

    private fun nextTeam() {
        // Finish-turn analytics fire only when the team at index 0 ends its turn.
        if (currentTeamIndex == 0) analytics.logFinishTurnEvent(currentRound)
        var index = currentTeamIndex + 1
        // Wrapping past the last team starts a new round. For example, with two teams and
        // maxRounds 3, index 1 becomes 2, which is greater than lastIndex 1, so the index resets
        // to 0 and the round becomes 4. Since 4 is greater than 3, the winners are shown instead.
        if (index > teams.lastIndex) {
            index = 0
            currentRound++
        }
        if (currentRound <= maxRounds) {
            currentTeamIndex = index
            currentTeamLiveData.value = currentTeam
            newTurnEvent.value = Turn(currentRound, maxRounds, currentTeam)
        } else {
            showWinners()
            reviewAssistant.requestReviewFlow()
        }
    }

    /**
     * Only the first and last teams are compared. Equal scores list both teams as a tie, and
     * otherwise the list holds the single higher scorer.
     */
    private fun showWinners() {
        val firstTeam = teams.first()
        val lastTeam = teams.last()
        showWinnerEvent.value = when {
            firstTeam.score == lastTeam.score -> listOf(firstTeam, lastTeam)
            firstTeam.score > lastTeam.score -> listOf(firstTeam)
            else -> listOf(lastTeam)
        }
    }

    fun onPassed() {
        // The point goes to the opposing side: if the first team is playing, the last team gets
        // it, and otherwise the first team does.
        val teamAwardedAPoint = if (currentTeam == teams.first()) teams.last() else teams.first()
        teamAwardedAPoint.score++
        updateScore()
        skipButtonEnabled.value = false
        pauseCountdownEvent.call()
        throwAwayEvent.call()
        failureAudio.rewindAndStart()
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

    /**
     * The prepare dialog appears only on a fresh creation, so recreating from a saved bundle does
     * not prompt again.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            showPrepareDialogEvent.value = teams
        }
    }

    fun getContentLiveData(): MutableLiveData<QuestionDeck<CharadesCardContent>> = contentLiveData

    fun getFinishEvent(): SingleLiveEvent<Unit> = finishEvent

    fun getShowLeaveGameDialog(): SingleLiveEvent<Unit> = showLeaveGameDialog

    fun getNewTurnEvent(): SingleLiveEvent<Turn> = newTurnEvent

    fun getCurrentTeamLiveData(): MutableLiveData<Player> = currentTeamLiveData

    fun getPlayersLiveData(): MutableLiveData<List<Player>> = playersLiveData

    fun getUncoverEvent(): SingleLiveEvent<Unit> = uncoverEvent

    fun getShowWinnerEvent(): SingleLiveEvent<List<Player>> = showWinnerEvent

    fun getStartCountdownEvent(): SingleLiveEvent<Unit> = startCountdownEvent

    fun getPauseCountdownEvent(): SingleLiveEvent<Unit> = pauseCountdownEvent

    fun getReviewInfoLiveData(): LiveData<ReviewInfo?> = reviewAssistant.reviewInfoLiveData

    fun getSkipButtonEnabled(): MutableLiveData<Boolean> = skipButtonEnabled

    private fun uncoverDelayed() = timerDisposable.add(Single.timer(
        150, TimeUnit.MILLISECONDS
    ).observeOn(AndroidSchedulers.mainThread())
        .subscribe { _, _ -> uncoverEvent.call() })

    /**
     * This carries everything the screen needs to announce a turn: the round, the round total and
     * the team to play.
     */
    data class Turn(
        val round: Int,
        val totalRounds: Int,
        val team: Player
    )

    /**
     * The finish-game event is logged whichever choice the user makes.
     */
    fun onPlayAgainClick(again: Boolean) {
        if (again) resetGame() else finishEvent.call()
        analytics.logFinishGameEvent(again)
    }

    /**
     * Scores go back to zero, the round goes to 1 and the current card is discarded before
     * startGame emits the first Turn again.
     */
    private fun resetGame() {
        teams.forEach { it.score = 0 }
        currentRound = 1
        currentTeamIndex = 0
        throwAwayEvent.call()
        startGame()
    }

    fun getShowPrepareDialogEvent(): SingleLiveEvent<List<Player>> = showPrepareDialogEvent

    fun onPrepareOkClick() {
        startGame()
    }

    fun getThrowAwayEvent(): SingleLiveEvent<Unit> = throwAwayEvent

    fun getShowGameResumedEvent(): SingleLiveEvent<Player> = showGameResumedEvent

    /**
     * The game is marked as stopped only when the screen was not covered.
     */
    fun onStop(isCovered: Boolean) {
        gameStopped = !isCovered
    }

    /**
     * A resumed-game notice for the current team appears only after a stop. The current team is
     * then republished, and the flag is cleared so the notice does not repeat.
     */
    fun onStart() {
        if (gameStopped) showGameResumedEvent.value = currentTeam
        currentTeamLiveData.value = currentTeam
        gameStopped = false
    }

    private fun logAnsweredQuestionEvent(result: String) {
        // Nothing is logged while no deck is loaded or when the current entry has no content or
        // text.
        contentLiveData.value?.currentEntry?.content?.let { question ->
            question.text?.let { questionText ->
                analytics.logAnsweredQuestionEvent(
                    questionText,
                    result
                )
            }
        }
    }

    companion object {
        const val TEAM_1_COLOR = -0x8D0027
        const val TEAM_2_COLOR = -0xB8E
        private const val KEY_CURRENT_TEAM_INDEX = "currentTeamIndex"
        private const val KEY_CURRENT_ROUND = "currentRound"
        private const val KEY_TEAMS = "teams"
        private const val RESULT_CORRECT = "Correct"
        private const val RESULT_SKIP = "Skip"
    }
}

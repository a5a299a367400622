/*
 * Holds the rules screen's state. Title and subtitle come from Scribe when the view model is
 * built. Init picks the rules string resource for the current game and logs the screen view. Back
 * clicks become a one-shot finish event.
 */
package games.tukutuku.app.screens.rules

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import games.tukutuku.app.R
import games.tukutuku.app.core.SingleLiveEvent
import games.tukutuku.app.core.call
import games.tukutuku.app.feature.games.CurrentGameStorage
import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.screens.gamesettings.Scribe
import javax.inject.Inject

class RulesViewModel @Inject constructor(
    private val scribe: Scribe,
    private val currentGameStorage: CurrentGameStorage,
    private val analytics: RulesAnalytics,
) : ViewModel() {

    val finishEvent = SingleLiveEvent<Unit>()
    val titleLiveData = MutableLiveData(scribe.getTitle())
    val subtitleLiveData = MutableLiveData(scribe.getSubtitle())
    val rulesText = MutableLiveData<Int>()

    init {
        val game = currentGameStorage.requireGame()
        // The when has no else branch, so adding a Game constant will not compile until it gets a
        // rules string.
        rulesText.value =
            when (game) {
                Game.SECONDS -> R.string.seconds_game_rules
                Game.TABOO -> R.string.taboo_game_rules
                Game.CHARADES -> R.string.charades_game_rules
            }
        // Runs in init, so it fires once per view model, not on each activity recreation.
        analytics.trackScreen(game)
    }

    fun onBackClick() {
        finishEvent.call()
    }
}

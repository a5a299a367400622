/*
 * Holds the player-name list for the player setup screen and keeps it in sync with a player names
 * cache. On construction, entry i is built from the configured player count, `tokenColors[i]` and
 * the cached name at i. Name edits replace that entry in a copy of the list, republish it, and
 * write the name back to the cache. Play, back and info clicks only fire their events, and the
 * game description members come from the injected delegate.
 */
package games.tukutuku.app.screens.playerlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import games.tukutuku.app.core.SingleLiveEvent
import games.tukutuku.app.core.call
import games.tukutuku.app.core.capitalized
import games.tukutuku.app.core.initial
import games.tukutuku.app.feature.games.CurrentGameStorage
import games.tukutuku.app.feature.games.seconds.SecondsSettings
import games.tukutuku.app.feature.players.PlayerNamesCache
import games.tukutuku.app.feature.players.tokenColors
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class PlayerListViewModel @Inject constructor(
        gameDescriptionDelegate: GameDescriptionDelegate,
        private val settings: SecondsSettings,
        @Named("seconds-players-cache") private val playerNamesCache: PlayerNamesCache,
        private val currentGameStorage: CurrentGameStorage,
        private val analytics: PlayerListAnalytics,
) : ViewModel(),
        GameDescription by gameDescriptionDelegate {

    val goBackEvent = SingleLiveEvent<Unit>()
    val showRulesEvent = SingleLiveEvent<Unit>()
    val launchSecondsEvent = SingleLiveEvent<Unit>()

    /**
     * Filled while the view model is constructed, so the settings and cache are read once, before
     * any screen callback.
     */
    val players = MutableLiveData(getPlayerEntries())

    fun onCreate() {
        analytics.trackScreen(currentGameStorage.requireGame())
    }

    fun onPlayClick() = launchSecondsEvent.call()

    fun onBackClick() = goBackEvent.call()

    fun onInfoClick() = showRulesEvent.call()

    private fun getPlayerEntries(): List<PlayerEntry> {
        val numberOfPlayers = settings.getNumberOfPlayers()

        val names = playerNamesCache.getNames(numberOfPlayers)

        // Assumes `tokenColors` and the returned names both have at least `numberOfPlayers`
        // elements.
        return MutableList(numberOfPlayers) { position ->
            PlayerEntry(tokenColors[position], names[position], createInitials(position, names[position])) // get colors and names by index
        }
    }

    /**
     * `pos` must index the current list. An unchanged name skips the republish and the cache
     * write.
     */
    fun onPlayerNameChanged(pos: Int, text: String) {
        players.value
            ?.toMutableList()
            ?.let { currentList ->
                if (currentList[pos].name != text) {
                    // A new list is assigned so observers receive a fresh value.
                    currentList[pos] = currentList[pos].copy(name = text, initials = createInitials(pos, text))
                    players.value = currentList

                    dispatchPlayerNameSave(pos, text)

                    Timber.v("Changed position: $pos, current value: $text")
                }
            }
    }

    private fun createInitials(position: Int, name: String): String {
        // Default names show the 1-based seat number, so position 2 with its default name gets
        // "3". Other names show their initial.
        return (if (name == playerNamesCache.getDefaultName(position)) "${position + 1}" else name.initial)
            .capitalized(Locale.ROOT)
    }

    /**
     * A default name is stored as an empty string, not as the name itself.
     */
    private fun dispatchPlayerNameSave(position: Int, name: String) {
        // update player's cache
        if (name == playerNamesCache.getDefaultName(position)) {
            playerNamesCache.putName(position, "")
        } else {
            playerNamesCache.putName(position, name)
        }
    }

}

/*
 * Picks the slider supplier for a game from three injected Providers.
 */
package games.tukutuku.app.screens.gamesettings

import games.tukutuku.app.feature.games.Game
import javax.inject.Inject
import javax.inject.Provider

/**
 * Looks up the slider view model supplier for a game.
 */
class SettingsProviderLookup @Inject constructor(
        private val secondsProvider: Provider<SecondsSliderViewModelSupplier>,
        private val tabooProvider: Provider<TabooSliderViewModelSupplier>,
        private val charadesProvider: Provider<CharadesSliderViewModelSupplier>
) {

    /**
     * Providers are injected instead of instances, so a supplier is obtained only for the game
     * being requested. The when has no else, so a new Game value needs a branch here.
     */
    fun getSettingsForGame(game: Game): SliderViewModelSupplier {
        return when (game) {
            Game.SECONDS -> secondsProvider.get()
            Game.TABOO -> tabooProvider.get()
            Game.CHARADES -> charadesProvider.get()
        }
    }

}

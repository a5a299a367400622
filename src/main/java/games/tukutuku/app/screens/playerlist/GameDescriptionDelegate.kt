/*
 * Implements GameDescription with a title and subtitle read once from the injected Scribe when the
 * delegate is constructed.
 */
package games.tukutuku.app.screens.playerlist

import androidx.lifecycle.MutableLiveData
import games.tukutuku.app.screens.gamesettings.Scribe
import javax.inject.Inject

class GameDescriptionDelegate @Inject constructor(scribe: Scribe) : GameDescription {

    override val titleLiveData = MutableLiveData(scribe.getTitle())

    override val subtitleLiveData = MutableLiveData(scribe.getSubtitle())
}

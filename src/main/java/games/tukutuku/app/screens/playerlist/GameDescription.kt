/*
 * Exposes the title and subtitle string resource IDs as observable values.
 */
package games.tukutuku.app.screens.playerlist

import androidx.lifecycle.LiveData

interface GameDescription {
    val titleLiveData: LiveData<Int>
    val subtitleLiveData: LiveData<Int>
}

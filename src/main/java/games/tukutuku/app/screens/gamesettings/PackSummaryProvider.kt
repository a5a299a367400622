/*
 * Produces the "cards and packs selected" summary text for a pack list, counting only enabled
 * packs.
 */
package games.tukutuku.app.screens.gamesettings

import games.tukutuku.app.R
import games.tukutuku.app.feature.games.CurrentGameStorage
import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.feature.text.TextMessage
import games.tukutuku.app.screens.gamesettings.packlist.Pack

class PackSummaryProvider(private val storage: CurrentGameStorage) {

    fun getSummary(list: List<Pack>): TextMessage {
        return list
            .getSummaryFor(storage.requireGame())
    }

    private fun List<Pack>.getSummaryFor(game: Game): TextMessage {
        val selectedPacks = filter { it.isEnabled }
        val numberOfPacks = selectedPacks.size
        // Only local packs add to the card total. Enabled store packs raise the pack count but add
        // zero cards.
        val numberOfCards = selectedPacks
            .filterIsInstance<Pack.LocalPack>()
            .sumOf { it.count }
        // The pack count picks the plural form. The format arguments are cards first, then packs.
        return TextMessage.QuantityString(
            R.plurals.number_of_cards_and_packs_selected_formatted,
            numberOfPacks,
            /*formatArgs =*/numberOfCards,
            numberOfPacks
        )
    }

}

package games.tukutuku.app.feature.packs

import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.feature.packs.filters.PackFilter
import games.tukutuku.app.feature.packs.filters.packFilter

/**
 * Keeps only packs whose id is among the filter's SKUs for the language, in their original order.
 */
fun List<PackEntity>.filter(filter: PackFilter, language: String): List<PackEntity> {
    val availableSkus = filter.getAvailableSkus(language)

    return this.filter { availableSkus.contains(it.id) }
}

fun List<PackEntity>.withStarterPack(game: Game): List<PackEntity> {
    val starterPackId = game.packFilter().getStarterPackId()

    if (starterPackId.isNullOrBlank()) {
        // The game does not have a starter pack. Abort.
        return this
    }

    // Matched by id only, so an existing starter pack entry keeps its own purchase and enabled
    // flags.
    val starterPackExists = this.firstOrNull { it.id == starterPackId } != null

    if (starterPackExists) {
        // The list already includes the starter pack. Abort.
        return this
    }

    // The list does not have the starter pack. Add it to the beginning of the list.
    return this.toMutableList().apply { add(0, game.starterPack) }
}

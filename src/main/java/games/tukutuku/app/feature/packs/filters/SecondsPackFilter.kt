/*
 * Supplies the five seconds pack SKUs, returning one shared list whatever language is passed, and
 * names the starter pack SKU, which is first in that list.
 */
package games.tukutuku.app.feature.packs.filters

class SecondsPackFilter : PackFilter {

    companion object {
        private val availableSkus = listOf(
            "games.tukutuku.seconds.iap.starter",
            "games.tukutuku.seconds.iap.expansion",
            "games.tukutuku.seconds.iap.challenging",
            "games.tukutuku.seconds.iap.movies",
            "games.tukutuku.seconds.iap.games"
        )
    }

    override fun getAvailableSkus(lang: String): List<String> {
        return availableSkus
    }

    override fun getStarterPackId(): String {
        return "games.tukutuku.seconds.iap.starter"
    }
}

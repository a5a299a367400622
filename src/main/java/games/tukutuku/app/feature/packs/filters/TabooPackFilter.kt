/*
 * Supplies the three taboo pack SKUs, one shared list for every language, and names the starter
 * SKU, which also heads that list.
 */
package games.tukutuku.app.feature.packs.filters

class TabooPackFilter : PackFilter {

    companion object {
        private val availableSkus = listOf(
            "games.tukutuku.taboo.iap.starter",
            "games.tukutuku.taboo.iap.expansion",
            "games.tukutuku.taboo.iap.challenging"
        )
    }

    override fun getAvailableSkus(lang: String): List<String> {
        return availableSkus
    }

    override fun getStarterPackId(): String {
        return "games.tukutuku.taboo.iap.starter"
    }
}

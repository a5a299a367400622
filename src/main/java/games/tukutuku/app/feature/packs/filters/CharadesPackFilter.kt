/*
 * Supplies the three charades pack SKUs, the same list for any language, and names the starter
 * pack SKU, which is also the first entry of that list.
 */
package games.tukutuku.app.feature.packs.filters

class CharadesPackFilter : PackFilter {

    companion object {
        private val availableSkus = listOf(
            "games.tukutuku.charades.iap.starter",
            "games.tukutuku.charades.iap.expansion",
            "games.tukutuku.charades.iap.outdoor_activity"
        )
    }

    override fun getAvailableSkus(lang: String): List<String> {
        return availableSkus
    }

    override fun getStarterPackId(): String {
        return "games.tukutuku.charades.iap.starter"
    }
}

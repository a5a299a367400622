/*
 * Per-game source of purchasable pack SKUs and the starter pack's SKU.
 */
package games.tukutuku.app.feature.packs.filters

interface PackFilter {

    fun getAvailableSkus(lang: String): List<String>

    fun getStarterPackId(): String
}

/*
 * Turns billing product facades into store pack rows, filling the title and card-count description
 * from the local lookups in the user's preferred language, while price and purchase state pass
 * through unchanged.
 */
package games.tukutuku.app.feature.packs.mapper

import android.app.Application
import android.content.Context
import games.tukutuku.app.R
import games.tukutuku.app.feature.locale.LocaleRepository
import games.tukutuku.app.feature.locale.newContextForLocale
import games.tukutuku.app.feature.packs.lookups.SkuToCountLookup
import games.tukutuku.app.feature.packs.lookups.TitleLookup
import games.tukutuku.app.feature.purchases.SkuDetailsFacade
import games.tukutuku.app.screens.gamesettings.packlist.Pack
import javax.inject.Inject

class SkuDetailsFacadeToStorePackMapper @Inject constructor(
    app: Application,
    val languageCache: LocaleRepository
) {
    /**
     * Built once per mapper instance from the language preferred at construction, so strings stay
     * in that language even if the preference changes later.
     */
    private val localizedContext: Context = app.newContextForLocale(languageCache.getPreferredLanguage())

    fun transform(list: List<SkuDetailsFacade>): List<Pack.StorePack> =
        list.map { transform(it) }

    private fun transform(it: SkuDetailsFacade) = Pack.StorePack(
        sku = it.sku,
        title = localizedContext.getString(TitleLookup.get(it.sku)),
        description = localizedContext.getString(
            R.string.seconds_number_cards_in_pack_formatted,
            SkuToCountLookup.get(it.sku)
        ),
        isSubscription = it.isSubscription,
        isPurchased = it.isPurchased,
        currency = it.currency,
        priceValue = it.priceValue,
        priceText = it.priceText
    )
}

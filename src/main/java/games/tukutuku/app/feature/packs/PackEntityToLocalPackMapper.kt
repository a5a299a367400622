/*
 * Converts stored pack records into display packs, filling the title, card-count description and
 * count from per-id lookups, and turns any pack back into a record holding only its id and flags.
 * Strings are resolved through a context that is built once for the preferred language.
 */
package games.tukutuku.app.feature.packs

import android.app.Application
import android.content.Context
import games.tukutuku.app.R
import games.tukutuku.app.feature.locale.LocaleRepository
import games.tukutuku.app.feature.locale.newContextForLocale
import games.tukutuku.app.feature.packs.lookups.SkuToCountLookup
import games.tukutuku.app.feature.packs.lookups.TitleLookup
import games.tukutuku.app.screens.gamesettings.packlist.Pack
import javax.inject.Inject

class PackEntityToLocalPackMapper @Inject constructor(
    app: Application,
    val languageCache: LocaleRepository
) {

    /**
     * The language is read only once, so a later preference change needs a new mapper instance.
     */
    private val localizedContext: Context =
        app.newContextForLocale(languageCache.getPreferredLanguage())

    fun transform(entity: PackEntity): Pack.LocalPack = Pack.LocalPack(
        id = entity.id,
        title = localizedContext.getString(TitleLookup[entity.id]),
        description = localizedContext.getString(
            R.string.taboo_number_cards_in_pack_formatted,
            SkuToCountLookup[entity.id]
        ),
        isPurchased = entity.isPurchased,
        isEnabled = entity.isEnabled,
        count = SkuToCountLookup[entity.id]
    )

    fun reverse(pack: Pack): PackEntity = PackEntity(
        id = pack.id,
        isPurchased = pack.isPurchased,
        isEnabled = pack.isEnabled
    )

    /**
     * Keeps the input order and size.
     */
    fun transform(entities: List<PackEntity>): List<Pack.LocalPack> = entities.map(this::transform)

}

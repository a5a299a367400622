/*
 * Builds a pack offer line from the pack's card count and price text, and defers string formatting
 * until a context is supplied.
 */
package games.tukutuku.app.feature.packs

import games.tukutuku.app.R
import games.tukutuku.app.feature.packs.lookups.SkuToCountLookup
import games.tukutuku.app.feature.text.Text
import games.tukutuku.app.screens.gamesettings.packlist.Pack

class PackOfferDescription {

    fun getDescription(pack: Pack.StorePack): Text {
        val count = SkuToCountLookup[pack.id]
        return Text.Computable {
            it.getString(
                R.string.pack_offer_description,
                count,
                pack.priceText
            )
        }
    }

}

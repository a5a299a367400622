/*
 * Base type for purchase back ends. It starts a purchase that reports a PurchaseStatus through a
 * callback, and it loads a game's products as a Single.
 */
package games.tukutuku.app.feature.purchases

import android.app.Activity

import games.tukutuku.app.feature.games.Game

import io.reactivex.rxjava3.core.Single

abstract class PurchaseService {
    abstract fun purchase(
        activity: Activity,
        sku: String,
        onPurchaseCallback: (PurchaseStatus) -> Unit
    )

    abstract fun getAvailableInAppPurchase(game: Game): Single<List<SkuDetailsFacade>>

    var onPurchaseCallback: ((PurchaseStatus) -> Unit)? = null
}

/*
 * Purchase service that returns the canned products. It answers each purchase with a status set
 * beforehand through setTestPurchaseStatus and ignores the activity and the sku.
 */
package games.tukutuku.app.feature.purchases

import android.app.Activity

import games.tukutuku.app.feature.games.Game

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class TestPurchaseService @Inject constructor(
    private val fakeProductsRepository: FakeProductsRepository,
) : PurchaseService() {
    /**
     * Calling purchase before setTestPurchaseStatus throws UninitializedPropertyAccessException.
     * Once set, the callback runs synchronously on the caller's thread.
     */
    private lateinit var purchaseStatus: PurchaseStatus

    override fun purchase(
        activity: Activity,
        sku: String,
        onPurchaseCallback: (PurchaseStatus) -> Unit
    ) {
        onPurchaseCallback(purchaseStatus)
    }

    fun setTestPurchaseStatus(purchaseStatus: PurchaseStatus) {
        this.purchaseStatus = purchaseStatus
    }

    override fun getAvailableInAppPurchase(game: Game): Single<List<SkuDetailsFacade>> {
        return getMockedAvailableInAppPurchases(game)
    }

    private fun getMockedAvailableInAppPurchases(game: Game): Single<List<SkuDetailsFacade>> {
        // Emits the fake list immediately on subscription, without any call to the store.
        return Single.just(fakeProductsRepository.getProducts(game))
    }
}

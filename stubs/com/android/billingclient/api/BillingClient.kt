// Stand-in for Google Play Billing, whose store service can't run here.
// It connects at once, offers every product asked for as a one-time product at a stand-in price,
// reports no purchases, and answers every launched purchase with USER_CANCELED.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingClient private constructor(private val purchasesUpdatedListener: PurchasesUpdatedListener) {

    var isReady: Boolean = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val details = params.productList.map { product ->
            ProductDetails(
                productId = product.productId,
                title = product.productId,
                description = "",
                oneTimePurchaseOfferDetails = ProductDetails.OneTimePurchaseOfferDetails(
                    priceCurrencyCode = STAND_IN_CURRENCY,
                    priceAmountMicros = STAND_IN_PRICE_MICROS,
                    formattedPrice = STAND_IN_FORMATTED_PRICE,
                ),
            )
        }
        listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), details)
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), emptyList())
    }

    /**
     * The flow counts as launched (OK); its outcome, always USER_CANCELED, goes to the
     * PurchasesUpdatedListener before this returns.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        purchasesUpdatedListener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
        return BillingResult(BillingResponseCode.OK)
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(): Builder = this

        fun build(): BillingClient =
            BillingClient(requireNotNull(listener) { "listener not set" })
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ITEM_ALREADY_OWNED = 7
    }

    object ProductType {
        const val INAPP = "inapp"
    }

    companion object {
        private const val STAND_IN_CURRENCY = "PLN"
        private const val STAND_IN_PRICE_MICROS = 9_990_000L
        private const val STAND_IN_FORMATTED_PRICE = "PLN 9.99"

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()
    }
}

// Stand-in for Google Play Billing, whose store service can't run here.
package com.android.billingclient.api

class ProductDetails(
    val productId: String,
    val title: String,
    val description: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
) {
    class OneTimePurchaseOfferDetails(
        val priceCurrencyCode: String,
        val priceAmountMicros: Long,
        val formattedPrice: String,
    )
}

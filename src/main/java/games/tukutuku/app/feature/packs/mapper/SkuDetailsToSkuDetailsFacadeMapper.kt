/*
 * Converts Play Billing product details into app facades, marking each as purchased when any
 * supplied purchase lists its product id, and keeps only products that have a one-time purchase
 * offer.
 */
package games.tukutuku.app.feature.packs.mapper

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import games.tukutuku.app.feature.purchases.SkuDetailsFacade
import javax.inject.Inject

class SkuDetailsToSkuDetailsFacadeMapper @Inject constructor() {
    /**
     * Keeps the input order; a skipped product leaves no entry, so the result can be shorter than
     * the input or empty.
     */
    fun transform(list: List<ProductDetails>, purchases: List<Purchase>): List<SkuDetailsFacade> {
        val result = mutableListOf<SkuDetailsFacade>()
        list.forEach { details ->
            val newItem = transform(details, purchases)
            if (newItem != null) {
                result.add(newItem)
            }
        }
        return result
    }

    private fun transform(skuDetails: ProductDetails, purchased: List<Purchase>): SkuDetailsFacade? {
        // getOneTimePurchaseOfferDetails is null for subscription-style products.
        val offer = skuDetails.oneTimePurchaseOfferDetails ?: return null
        return SkuDetailsFacade(
            sku = skuDetails.productId,
            title = skuDetails.title,
            description = skuDetails.description,
            isPurchased = purchased.any { it.products.contains(skuDetails.productId) },
            currency = offer.priceCurrencyCode,
            priceValue = (offer.priceAmountMicros / 1000).toDouble(), // price in thousandths of the currency unit
            priceText = offer.formattedPrice
        )
    }
}

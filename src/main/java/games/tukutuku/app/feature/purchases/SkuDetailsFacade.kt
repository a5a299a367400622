/*
 * Product details that do not depend on the store; priceText may be null, and isSubscription
 * defaults to false.
 */
package games.tukutuku.app.feature.purchases

data class SkuDetailsFacade(
    val sku: String,
    val title: String,
    val description: String,
    val isSubscription: Boolean = false,
    val isPurchased: Boolean,
    val currency: String,
    val priceValue: Double,
    val priceText: String?,
)

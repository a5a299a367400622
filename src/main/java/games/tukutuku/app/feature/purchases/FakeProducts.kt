/*
 * Canned product lists for the three games, used in place of store data. Each game gets two
 * unpurchased, non-subscription entries priced in PLN. The JvmName annotation makes Java code see
 * these properties as static members of a class named FakeProductsRepositoryKt instead of
 * FakeProductsKt.
 */
@file:JvmName("FakeProductsRepositoryKt")

package games.tukutuku.app.feature.purchases

/**
 * Both entries share the same title, description and price; only the sku differs.
 */
val fakeSecondsProducts = listOf(
    SkuDetailsFacade(
        sku = "games.tukutuku.seconds.iap.challenging",
        title = "Challenging",
        description = "Hard questions",
        isPurchased = false,
        currency = "PLN",
        priceValue = 8.0,
        priceText = "8.00zł",
    ),
    SkuDetailsFacade(
        sku = "games.tukutuku.seconds.iap.expansion",
        title = "Challenging",
        description = "Hard questions",
        isPurchased = false,
        currency = "PLN",
        priceValue = 8.0,
        priceText = "8.00zł",
    ),
)

/**
 * Same shape as the Seconds list, with skus under the taboo prefix.
 */
val fakeTabooProducts = listOf(
    SkuDetailsFacade(
        sku = "games.tukutuku.taboo.iap.challenging",
        title = "Challenging",
        description = "Hard questions",
        isPurchased = false,
        currency = "PLN",
        priceValue = 8.0,
        priceText = "8.00zł",
    ),
    SkuDetailsFacade(
        sku = "games.tukutuku.taboo.iap.expansion",
        title = "Challenging",
        description = "Hard questions",
        isPurchased = false,
        currency = "PLN",
        priceValue = 8.0,
        priceText = "8.00zł",
    ),
)

/**
 * The second entry has its own title and description, and a price of 4.0 with text 4.00zł instead
 * of 8.0.
 */
val fakeCharadesProducts = listOf(
    SkuDetailsFacade(
        sku = "games.tukutuku.charades.iap.expansion",
        title = "Challenging",
        description = "Hard questions",
        isPurchased = false,
        currency = "PLN",
        priceValue = 8.0,
        priceText = "8.00zł",
    ),
    SkuDetailsFacade(
        sku = "games.tukutuku.charades.iap.outdoor_activity",
        title = "Outdoor activity",
        description = "Additional questions about outdoor activities",
        isPurchased = false,
        currency = "PLN",
        priceValue = 4.0,
        priceText = "4.00zł",
    ),
)

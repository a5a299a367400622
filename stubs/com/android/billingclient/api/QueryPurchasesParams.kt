// Stand-in for Google Play Billing, whose store service can't run here.
package com.android.billingclient.api

/**
 * The stub ignores it and reports no purchases, unlike the real client.
 */
class QueryPurchasesParams private constructor(val productType: String) {

    class Builder internal constructor() {
        private var productType: String? = null

        fun setProductType(productType: String): Builder = apply { this.productType = productType }

        fun build(): QueryPurchasesParams =
            QueryPurchasesParams(requireNotNull(productType) { "productType not set" })
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

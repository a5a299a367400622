// Stand-in for Google Play Billing, whose store service can't run here.
package com.android.billingclient.api

/**
 * Only carries the product list, which the stub launchBillingFlow ignores, unlike the real client,
 * which opens its purchase.
 */
class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>) {

    class Builder internal constructor() {
        private var productDetailsParamsList: List<ProductDetailsParams> = emptyList()

        fun setProductDetailsParamsList(productDetailsParamsList: List<ProductDetailsParams>): Builder =
            apply { this.productDetailsParamsList = productDetailsParamsList }

        fun build(): BillingFlowParams = BillingFlowParams(productDetailsParamsList)
    }

    class ProductDetailsParams private constructor(val productDetails: ProductDetails) {

        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null

            fun setProductDetails(productDetails: ProductDetails): Builder =
                apply { this.productDetails = productDetails }

            fun build(): ProductDetailsParams =
                ProductDetailsParams(requireNotNull(productDetails) { "productDetails not set" })
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

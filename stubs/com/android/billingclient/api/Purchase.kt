// Stand-in for Google Play Billing, whose store service can't run here.
package com.android.billingclient.api

class Purchase(val products: List<String>, val purchaseState: Int) {
    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

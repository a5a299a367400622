// Stand-in for Google Play Billing, whose store service can't run here.
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String = "") {
    override fun toString(): String = "BillingResult($responseCode, $debugMessage)"
}

/*
 * Wraps connecting a Play Billing client as an RxJava Completable. It completes once the client is
 * ready and fails if setup reports a non-OK response.
 */
package games.tukutuku.app.feature.purchases

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

import io.reactivex.rxjava3.core.Completable

import javax.inject.Inject

import timber.log.Timber

class InitializeBillingClientUseCase @Inject constructor() {
    operator fun invoke(client: BillingClient): Completable {
        // Nothing runs until subscription, and each subscription checks isReady again. An already
        // connected client therefore completes at once without a second connection.
        return Completable.create { emitter ->
            if (client.isReady) {
                emitter.onComplete()
            } else {
                client.startConnection(
                    object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                emitter.onComplete()
                            } else {
                                emitter.onError(Exception(billingResult.toString()))
                            }
                        }

                        // A disconnect is only logged. The next invoke then sees isReady as false
                        // and starts a new connection.
                        override fun onBillingServiceDisconnected() {
                            Timber.v("onBillingServiceDisconnected")
                        }
                    },
                )
            }
        }
    }
}

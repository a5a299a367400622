/*
 * Lists and sells a game's in-app products through the Play Billing client. Each public call first
 * runs initializeBillingClientUseCase on the shared billingClient and then queries product
 * details. Listing zips those details with the owned purchases and maps them to SkuDetailsFacade.
 * purchase stores its callback and launches the billing flow, and because this class is the
 * client's listener, the client reports back through onPurchasesUpdated. deliver hands each status
 * from the client to both the stored callback and the inherited onPurchaseCallback property.
 */
package games.tukutuku.app.feature.purchases

import android.app.Activity
import android.app.Application

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.feature.locale.LocaleRepository
import games.tukutuku.app.feature.packs.filters.packFilter
import games.tukutuku.app.feature.packs.mapper.SkuDetailsToSkuDetailsFacadeMapper

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import timber.log.Timber

class AndroidPurchaseService @Inject constructor(
    context: Application,
    private val localeRepository: LocaleRepository,
    private val skuDetailsMapper: SkuDetailsToSkuDetailsFacadeMapper,
    private val initializeBillingClientUseCase: InitializeBillingClientUseCase,
) : PurchaseService(), PurchasesUpdatedListener {

    /**
     * Passing this instance as the listener sends the billing flow's results to
     * onPurchasesUpdated. Pending purchases are enabled, so a purchase can be reported as PENDING
     * before it completes.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * The callback of the last purchase; the billing client reports its outcome, and any later
     * update (a pending purchase that goes through), to onPurchasesUpdated.
     */
    private var pendingPurchaseCallback: ((PurchaseStatus) -> Unit)? = null

    /**
     * Starter packs are free and never sold, so only the game's other SKUs are asked for. A
     * product counts as purchased only once its purchase has gone through (not while pending).
     */
    override fun getAvailableInAppPurchase(game: Game): Single<List<SkuDetailsFacade>> {
        val filter = game.packFilter()
        // minus drops the first entry equal to the starter pack id and leaves the list unchanged
        // when no entry matches; for example, [a, starter, b] becomes [a, b].
        val skus = filter.getAvailableSkus(localeRepository.getPreferredLanguage()) - filter.getStarterPackId()
        // Both queries start only after the client is initialized. zipWith waits for both results,
        // and an error from either one fails the whole Single.
        return initializeBillingClientUseCase(billingClient)
            .andThen(queryProductDetails(skus).zipWith(queryPurchases()) { details, purchases ->
                skuDetailsMapper.transform(details, purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED })
            })
    }

    /**
     * Launches the billing flow for sku on the main thread; onPurchaseCallback gets the outcome.
     */
    override fun purchase(
        activity: Activity,
        sku: String,
        onPurchaseCallback: (PurchaseStatus) -> Unit
    ) {
        // observeOn puts both the success and error handlers on the main thread, where
        // launchBillingFlow runs with the activity and the callbacks are invoked.
        initializeBillingClientUseCase(billingClient)
            .andThen(queryProductDetails(listOf(sku)))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { details ->
                    val productDetails = details.firstOrNull { it.productId == sku }
                    // The requested product is not among the returned details, so no billing flow
                    // starts and the stored callback is left as it was.
                    if (productDetails == null) {
                        onPurchaseCallback(PurchaseStatus.ItemNotFound)
                        return@subscribe
                    }
                    val params = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(
                            listOf(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .build(),
                            ),
                        )
                        .build()
                    // Stored before launching, because the client can report the outcome to
                    // onPurchasesUpdated later. A newer purchase replaces this callback, so later
                    // updates from an earlier purchase go to the newer callback.
                    pendingPurchaseCallback = onPurchaseCallback
                    val result = billingClient.launchBillingFlow(activity, params)
                    // On OK the flow is shown and its outcome comes to onPurchasesUpdated.
                    if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                        // The launch failed and there are no purchases, so the response code alone
                        // picks the status; for example, ITEM_ALREADY_OWNED gives
                        // ItemAlreadyOwned, and OK cannot reach this line.
                        deliver(result.toPurchaseStatus(null))
                    }
                },
                { error ->
                    Timber.e(error)
                    // Errors from initialization or from the details query are logged here and
                    // reported as Unexpected directly, without going through deliver.
                    onPurchaseCallback(PurchaseStatus.Unexpected)
                },
            )
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // purchases may be null, and under OK a null or empty list maps to Unexpected.
        deliver(billingResult.toPurchaseStatus(purchases))
    }

    // Goes to the callback of the last purchase and to the onPurchaseCallback property.
    private fun deliver(status: PurchaseStatus) {
        // Either callback may be missing; when neither is set, the status is dropped.
        pendingPurchaseCallback?.invoke(status)
        onPurchaseCallback?.invoke(status)
    }

    /**
     * Wraps the asynchronous query in a Single, asking for each sku as an INAPP product.
     */
    private fun queryProductDetails(skus: List<String>): Single<List<ProductDetails>> =
        Single.create { emitter ->
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    skus.map { sku ->
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(sku)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    },
                )
                .build()
            billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Only an OK response succeeds; any other code fails the Single, with the
                    // result's text as the error message.
                    emitter.onSuccess(productDetailsList)
                } else {
                    emitter.onError(Exception(billingResult.toString()))
                }
            }
        }

    private fun queryPurchases(): Single<List<Purchase>> =
        Single.create { emitter ->
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
            billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Purchases in every state are emitted here, so callers filter by
                    // purchaseState themselves.
                    emitter.onSuccess(purchases)
                } else {
                    emitter.onError(Exception(billingResult.toString()))
                }
            }
        }

    /**
     * Maps a billing response to a PurchaseStatus. Under OK, the purchase states decide the
     * status.
     */
    private fun BillingResult.toPurchaseStatus(purchases: List<Purchase>?): PurchaseStatus =
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> when {
                purchases.isNullOrEmpty() -> PurchaseStatus.Unexpected
                // The states are checked in this order: all PURCHASED gives Success, otherwise any
                // PENDING gives Pending. For example, [PURCHASED, PENDING] is Pending, and a list
                // with only an unspecified state falls to Unexpected.
                purchases.all { it.purchaseState == Purchase.PurchaseState.PURCHASED } -> PurchaseStatus.Success
                purchases.any { it.purchaseState == Purchase.PurchaseState.PENDING } -> PurchaseStatus.Pending
                else -> PurchaseStatus.Unexpected
            }
            // Each of these response codes maps to one status, and any code not listed, such as a
            // service error, gives Unexpected.
            BillingClient.BillingResponseCode.USER_CANCELED -> PurchaseStatus.Canceled
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> PurchaseStatus.ItemAlreadyOwned
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> PurchaseStatus.ItemNotFound
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> PurchaseStatus.Invalid
            else -> PurchaseStatus.Unexpected
        }
}

/*
 * Checks how AndroidPurchaseService turns billing client results into PurchaseStatus values for a
 * purchase's callback. The test starts a purchase on a bare activity, feeds onPurchasesUpdated a
 * series of results directly, and collects the statuses in the order they arrive.
 */
package games.tukutuku.app.feature.purchases

import android.app.Activity
import android.os.Looper
import androidx.preference.PreferenceManager
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import games.tukutuku.app.feature.locale.LocaleRepository
import games.tukutuku.app.feature.locale.PreferredLanguagePrefsCache
import games.tukutuku.app.feature.packs.mapper.SkuDetailsToSkuDetailsFacadeMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AndroidPurchaseServiceTest {

    @Test
    fun billingResultsOfAPurchaseReachItsCallbackAsStatuses() {
        val app = RuntimeEnvironment.getApplication()
        val locale = LocaleRepository(PreferredLanguagePrefsCache(PreferenceManager.getDefaultSharedPreferences(app)))
        val service = AndroidPurchaseService(app, locale, SkuDetailsToSkuDetailsFacadeMapper(), InitializeBillingClientUseCase())
        val sku = "games.tukutuku.taboo.iap.expansion"
        // Collects every status the callback receives, repeats included.
        val statuses = mutableListOf<PurchaseStatus>()

        service.purchase(Robolectric.buildActivity(Activity::class.java).get(), sku) { statuses += it }
        // Runs what the purchase call posted to the main thread, which gives the first status.
        shadowOf(Looper.getMainLooper()).idle()
        // Later answers of the billing client, as for a purchase that was pending.
        fun purchase(state: Int) = listOf(Purchase(listOf(sku), state))
        // Each pair is a result with its purchase list; null means no purchases.
        listOf(
            BillingResult(BillingResponseCode.OK) to purchase(Purchase.PurchaseState.PURCHASED),
            BillingResult(BillingResponseCode.OK) to purchase(Purchase.PurchaseState.PENDING),
            BillingResult(BillingResponseCode.OK) to null,
            BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED) to null,
            BillingResult(BillingResponseCode.ITEM_UNAVAILABLE) to null,
            BillingResult(BillingResponseCode.DEVELOPER_ERROR) to null,
            BillingResult(6) to null,
        ).forEach { (result, purchases) -> service.onPurchasesUpdated(result, purchases) }

        // For OK the status follows the purchase state: PURCHASED gives Success, PENDING gives
        // Pending, and no purchases gives Unexpected; response code 6, which has no status of its
        // own here, also gives Unexpected.
        assertEquals(
            listOf(
                PurchaseStatus.Canceled, // the stand-in's own answer
                PurchaseStatus.Success,
                PurchaseStatus.Pending,
                PurchaseStatus.Unexpected,
                PurchaseStatus.ItemAlreadyOwned,
                PurchaseStatus.ItemNotFound,
                PurchaseStatus.Invalid,
                PurchaseStatus.Unexpected,
            ),
            statuses,
        )
    }
}

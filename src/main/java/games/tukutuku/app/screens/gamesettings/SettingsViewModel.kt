/*
 * Backs the game settings screen: on creation it loads slider view models and fetches the current
 * game's packs asynchronously into availablePacks, from which the pack summary is derived. A click
 * toggles and persists a local pack, or looks up a promo card to offer a store pack for sale.
 * Purchase results arrive through onItemPurchased, which turns the bought store pack into an
 * enabled local pack or raises an error message. Navigation and dialogs go out as
 * SingleLiveEvents, and Rx subscriptions live until onCleared.
 */
package games.tukutuku.app.screens.gamesettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.google.gson.JsonObject

import games.tukutuku.app.R
import games.tukutuku.app.core.SingleLiveEvent
import games.tukutuku.app.core.call
import games.tukutuku.app.feature.colorpalette.ColorPalette
import games.tukutuku.app.feature.colorpalette.Palette
import games.tukutuku.app.feature.games.CurrentGameStorage
import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.feature.packs.GetFeaturedCardUseCase
import games.tukutuku.app.feature.packs.PackDataSource
import games.tukutuku.app.feature.packs.lookups.SkuToCountLookup
import games.tukutuku.app.feature.purchases.PurchaseService
import games.tukutuku.app.feature.purchases.PurchaseStatus
import games.tukutuku.app.feature.text.TextMessage
import games.tukutuku.app.screens.charades.CharadesGameScreen
import games.tukutuku.app.screens.gamesettings.packlist.Pack
import games.tukutuku.app.screens.playerlist.PlayerListActivity
import games.tukutuku.app.screens.taboo.TabooGameScreen

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

import kotlin.reflect.KClass

import timber.log.Timber

class SettingsViewModel @Inject constructor(
    scribe: Scribe,
    private val currentGameStorage: CurrentGameStorage,
    private val settingsProviderLookup: SettingsProviderLookup,
    private val packRepository: PackDataSource,
    private val getFeaturedCardUseCase: GetFeaturedCardUseCase,
    private val analytics: SettingsAnalytics
) : ViewModel() {

    private val packSummaryProvider = PackSummaryProvider(currentGameStorage)

    val titleLiveData = MutableLiveData(scribe.getTitle())
    val subtitleLiveData = MutableLiveData(scribe.getSubtitle())
    val goBackEvent = SingleLiveEvent<Unit>()
    val slidersLiveData = MutableLiveData<List<SliderViewModel>>()
    val availablePacks = MutableLiveData<List<Pack>>()
    /**
     * Recomputed on every new availablePacks value, so toggling or buying a pack refreshes the
     * summary with no extra call.
     */
    val packSummaryLiveData: LiveData<TextMessage> = availablePacks.map {
        packSummaryProvider.getSummary(it)
    }
    /**
     * Set once at construction; the later no-cards, sale-offer and thank-you palettes re-read the
     * current game instead.
     */
    val paletteLiveData = MutableLiveData(ColorPalette[currentGameStorage.requireGame()])
    val showScreenEvent = SingleLiveEvent<KClass<*>>()
    val showRulesEvent = SingleLiveEvent<Unit>()
    val showNoCardsEvent = SingleLiveEvent<Palette>()
    val showSaleOfferEvent = SingleLiveEvent<SaleOfferData>()
    val beginPurchaseEvent = SingleLiveEvent<Pair<PurchaseService, String>>()
    val purchaseThankYouDialog = SingleLiveEvent<Palette>()
    val showPurchaseError = SingleLiveEvent<Int>()
    val progressBarVisible = MutableLiveData<Boolean>()

    private val disposables = CompositeDisposable()

    /**
     * Runs at construction, so sliders, the pack fetch and screen tracking all start before any
     * observer is attached.
     */
    init {
        prepareSettings()
        fetchPacks()
        analytics.trackScreen(currentGameStorage.requireGame())
    }

    fun onBackClick() {
        goBackEvent.call()
    }

    private fun prepareSettings() {
        val game = currentGameStorage.requireGame()
        slidersLiveData.value = settingsProviderLookup.getSettingsForGame(game).viewModels
    }

    private fun fetchPacks() {
        // Shown before subscribing and hidden in both callbacks, so a failed fetch still clears
        // it; on failure availablePacks keeps its old value, which is null at first.
        progressBarVisible.value = true
        // Callbacks are moved to the main thread because they assign LiveData.value, which must
        // happen there.
        val disposable = packRepository.getAvailablePacks(currentGameStorage.requireGame())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ packs ->
                availablePacks.value = packs
                progressBarVisible.value = false
            }, {
                Timber.e(it)
                progressBarVisible.value = false
            })
        disposables.add(disposable)
    }

    fun onPackClick(pack: Pack) {
        if (pack is Pack.LocalPack) {
            togglePack(pack)
        } else if (pack is Pack.StorePack) {
            prepareSaleOffer(pack)
        }
    }

    private fun prepareSaleOffer(pack: Pack.StorePack) {
        // The promo card is passed on as a JSON string inside SaleOfferData; errors are only
        // logged, so no offer appears.
        disposables.add(getFeaturedCardUseCase.getPromoCard(pack.sku).subscribe({
            Timber.v(it.toString())
            showSaleOffer(pack, it)
        }, {
            Timber.e(it)
        }))
    }

    private fun togglePack(pack: Pack.LocalPack) {
        val packs = availablePacks.value
        // Membership uses equals, so the given pack must match a list element in every field, or
        // this throws IllegalStateException.
        check(packs != null && packs.indexOf(pack) != -1) {
            "Can't toggle a pack if it's not on the list!"
        }

        val index = packs.indexOf(pack)
        // The UI list keeps this full copy with title and description, while the stored entity
        // below carries blanks.
        val updatedPack = pack.copy(isEnabled = pack.isEnabled.not())
        // Only the id and the flags are persisted, so title and description are left blank
        val entity = Pack.LocalPack(
            updatedPack.id,
            title = "",
            description = "",
            isPurchased = updatedPack.isPurchased,
            isEnabled = updatedPack.isEnabled,
            count = updatedPack.count
        )
        packRepository.updatePack(entity)
        // A new list is assigned instead of mutating the old one so observers are notified;
        // toggling B in [A, B off] gives [A, B on].
        val updatedPacks = packs.mapIndexed { currentIndex, item ->
            if (currentIndex == index) updatedPack else item
        }
        availablePacks.value = updatedPacks
    }

    private fun showSaleOffer(storePack: Pack.StorePack, jsonObject: JsonObject) {
        val game = currentGameStorage.requireGame()
        val palette = ColorPalette[game]
        showSaleOfferEvent.value = SaleOfferData(game, palette, storePack, jsonObject.toString())
        analytics.logDisplayBuyDialogEvent(game)
    }

    fun onPlayClick() {
        val game = currentGameStorage.requireGame()
        // A list that never loaded counts as empty, so Play shows the no-cards message until packs
        // arrive.
        val packs = availablePacks.value ?: emptyList()
        val noEnabledPacks = packs.none { it.isEnabled }
        if (noEnabledPacks) {
            showNoCardsEvent.value = ColorPalette[game]
            return
        }

        // This when has no else branch, so a new Game value needs its own screen here before the
        // code compiles.
        val cls = when (game) {
            Game.SECONDS -> PlayerListActivity::class.java
            Game.TABOO -> TabooGameScreen::class.java
            Game.CHARADES -> CharadesGameScreen::class.java
        }
        showScreenEvent.value = cls.kotlin
    }

    fun onInfoClick() {
        showRulesEvent.call()
    }

    fun beginPurchaseFlow(pack: Pack.StorePack) {
        val sku = pack.sku
        // Pairs the repository's purchase service with the sku so the view has both to start the
        // purchase.
        beginPurchaseEvent.value = packRepository.purchaseService to sku
    }

    fun onItemPurchased(sku: String, status: PurchaseStatus) {
        when (status) {
            PurchaseStatus.Success -> {
                enablePurchasedPack(sku)
                analytics.logPurchaseResult(
                    currentGameStorage.requireGame(),
                    sku,
                    "Success"
                )
            }
            // Already-owned and pending results show a message but log no analytics; only Success
            // changes pack state.
            PurchaseStatus.ItemAlreadyOwned -> {
                showPurchaseError.value = R.string.pack_purchase_already_owned_message
            }
            PurchaseStatus.Pending -> {
                showPurchaseError.value = R.string.pack_purchase_in_progress_message
            }
            PurchaseStatus.Canceled -> {
                showPurchaseError.value = R.string.pack_purchase_canceled_message
                analytics.logPurchaseResult(
                    currentGameStorage.requireGame(),
                    sku,
                    "Failure"
                )
            }
            PurchaseStatus.Invalid,
            PurchaseStatus.ItemNotFound,
            PurchaseStatus.ItemsNotFound,
            PurchaseStatus.SignatureInvalid,
            PurchaseStatus.Unexpected -> {
                analytics.logPurchaseResult(
                    currentGameStorage.requireGame(),
                    sku,
                    "Failure"
                )
                showPurchaseError.value = R.string.pack_purchase_failed_message
            }
            else -> {
                // do nothing
            }
        }
        Timber.v("PurchaseStatus: $status")
    }

    private fun enablePurchasedPack(purchasedItemId: String) {
        // A mutable copy is edited so the current value stays unchanged until the new list is
        // posted.
        val packs = availablePacks.value.orEmpty().toMutableList()

        // Matches pack id against the sku; with no match nothing is saved, posted or shown.
        val indexOf = packs.indexOfFirst {
            it.id == purchasedItemId
        }
        if (indexOf != -1) {
            val storePack = packs[indexOf]
            // Replaces the store pack with a purchased, enabled local pack that keeps its title
            // and description and takes its card count from SkuToCountLookup.
            val purchasedItem = Pack.LocalPack(
                id = storePack.id,
                title = storePack.title,
                description = storePack.description,
                isEnabled = true,
                isPurchased = true,
                count = SkuToCountLookup.get(purchasedItemId)
            )
            packRepository.updatePack(purchasedItem)

            packs[indexOf] = purchasedItem
            // postValue hands the update to the main thread, so availablePacks.value may still
            // hold the old list right after this call.
            availablePacks.postValue(packs)

            purchaseThankYouDialog.postValue(ColorPalette[currentGameStorage.requireGame()])
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels a pack fetch or promo lookup still running so its callbacks cannot reach this
        // cleared ViewModel.
        disposables.dispose()
    }
}

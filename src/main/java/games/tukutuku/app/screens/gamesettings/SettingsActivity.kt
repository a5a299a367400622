/*
 * The settings screen for the current game. It colors its views from the game's palette and passes
 * button and pack taps to SettingsViewModel. It then shows whatever that view model publishes
 * through LiveData: titles, sliders, packs, dialogs, navigation and purchase state. onCreate must
 * inflate the binding before initUi and initObservers touch it. rebindDialogCallbacks runs last,
 * so a purchase dialog restored by the fragment manager gets its buy callback again. A purchase
 * goes from the dialog's buy click to beginPurchaseFlow, returns through beginPurchaseEvent to the
 * billing service, and its result is reported to onItemPurchased.
 */
package games.tukutuku.app.screens.gamesettings

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import games.tukutuku.app.R
import games.tukutuku.app.core.dpToPx
import games.tukutuku.app.core.findFragment
import games.tukutuku.app.core.hasFragment
import games.tukutuku.app.core.withAlpha
import games.tukutuku.app.databinding.ActivitySettingsBinding
import games.tukutuku.app.feature.colorpalette.ColorPalette
import games.tukutuku.app.feature.games.CurrentGameStorage
import games.tukutuku.app.feature.rateus.ReviewAssistant
import games.tukutuku.app.feature.text.setTextMessage
import games.tukutuku.app.feature.uicontrols.button.applyIconColor
import games.tukutuku.app.feature.uicontrols.button.applyTextColor
import games.tukutuku.app.feature.uicontrols.dialog.BaseDialog
import games.tukutuku.app.feature.uicontrols.dialog.BuyCardPackDialog
import games.tukutuku.app.screens.gamesettings.packlist.EvenSpaceDecoration
import games.tukutuku.app.screens.gamesettings.packlist.PackAdapter
import games.tukutuku.app.screens.rules.RulesActivity
import javax.inject.Inject

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    @Inject
    lateinit var currentGame: CurrentGameStorage

    @Inject
    lateinit var reviewAssistant: ReviewAssistant

    /**
     * Assigned only in onCreate; reading it earlier throws because it is lateinit.
     */
    private lateinit var vb: ActivitySettingsBinding

    private val viewModel: SettingsViewModel by viewModels()

    /**
     * Both adapters live as long as the activity instance and start empty until the observers
     * below feed them data.
     */
    private val settingsAdapter = SliderSettingsAdapter()

    private val packAdapter = PackAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(vb.root)
        initUi()
        initObservers()
        rebindDialogCallbacks()
    }

    private fun initObservers() {
        // Only the pack cards follow palette updates; the colors set in initUi are read once from
        // the current game.
        viewModel.paletteLiveData.observe(this) { palette ->
            packAdapter.colorPalette = palette
        }
        viewModel.titleLiveData.observe(this) {
            vb.titleTextView.setText(it)
        }
        viewModel.subtitleLiveData.observe(this) {
            vb.subtitleTextView.setText(it)
        }
        viewModel.goBackEvent.observe(this) {
            onBackPressedDispatcher.onBackPressed()
        }
        viewModel.slidersLiveData.observe(this) {
            settingsAdapter.setData(it)
        }
        viewModel.availablePacks.observe(this) {
            packAdapter.setPacks(it)
        }
        viewModel.packSummaryLiveData.observe(this) {
            vb.packSummaryTextView.setTextMessage(it)
        }
        viewModel.showScreenEvent.observe(this) {
            // The event carries a Kotlin class, and .java turns it into the Class that the Intent
            // needs.
            startActivity(Intent(this, it.java))
        }
        viewModel.showNoCardsEvent.observe(this) {
            // The tag check stops a second copy of the dialog being stacked if the event arrives
            // while one is already showing, for example one restored after recreation.
            if (hasFragment("NoCardsDialog")) return@observe
            BaseDialog.newInstance(
                palette = it,
                titleRes = R.string.no_cards_selected_dialog_title,
                messageRes = R.string.no_cards_selected_dialog_message,
                positiveButtonText = R.string.ok_button
            ).show(supportFragmentManager, "NoCardsDialog")
        }
        viewModel.showRulesEvent.observe(this) {
            startActivity(Intent(this, RulesActivity::class.java))
        }
        // The review info may be null, and the review flow starts only when it is not.
        reviewAssistant.reviewInfoLiveData.observe(this) { reviewInfo ->
            if (reviewInfo != null) reviewAssistant.launchReviewFlow(this, reviewInfo)
        }
        viewModel.showSaleOfferEvent.observe(this) { offer ->
            if (hasFragment("PurchaseDetailsDialog")) return@observe
            // The callback is attached before show, the same binding that rebindDialogCallbacks
            // repeats for a restored dialog.
            BuyCardPackDialog.newInstance(offer).also { bindPurchaseDialogCallbacks(it) }
                .show(supportFragmentManager, "PurchaseDetailsDialog")
        }
        // The event value is split into the billing service and the SKU; the purchase callback's
        // result is passed on with that SKU.
        viewModel.beginPurchaseEvent.observe(this) { (service, sku) ->
            service.purchase(this, sku) {
                viewModel.onItemPurchased(sku, it)
            }
        }
        viewModel.purchaseThankYouDialog.observe(this) {
            if (hasFragment("PurchaseThankYouDialog")) return@observe
            BaseDialog.newInstance(
                palette = it,
                titleRes = R.string.purchase_thank_you_dialog_title,
                messageRes = R.string.purchase_thank_you_dialog_message,
                positiveButtonText = R.string.purchase_thank_you_dialog_button
            ).show(supportFragmentManager, "PurchaseThankYouDialog")
        }
        viewModel.showPurchaseError.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }
        // The value is nullable, and null hides the bar just as false does.
        viewModel.progressBarVisible.observe(this) { visible ->
            if (visible == true) vb.progressBar.show()
            else vb.progressBar.hide()
        }
    }

    private fun bindPurchaseDialogCallbacks(dialog: BuyCardPackDialog) {
        // The dialog's argument goes straight to beginPurchaseFlow, which answers through
        // beginPurchaseEvent.
        dialog.onBuyButtonClick = {
            viewModel.beginPurchaseFlow(it)
        }
    }

    // A dialog restored after recreation has lost its callbacks; attach them again.
    private fun rebindDialogCallbacks() {
        (findFragment("PurchaseDetailsDialog") as? BuyCardPackDialog)?.also {
            bindPurchaseDialogCallbacks(it)
        }
    }

    private fun initUi() {
        // The palette is looked up once here, so the background, circle, progress bar and button
        // colors do not change with later paletteLiveData values.
        val game = currentGame.requireGame()
        val palette = ColorPalette.get(game)
        vb.root.setBackgroundColor(palette.gameLight)
        vb.circle.setColor(palette.gameDark)
        vb.progressBar.setIndicatorColor(palette.gameDark)
        vb.playButton.apply {
            applyTextColor(palette.gameDark)
            setOnClickListener {
                tap()
                viewModel.onPlayClick()
            }
        }
        vb.backButton.apply {
            applyIconColor(palette.gameDark)
            setOnClickListener {
                tap()
                viewModel.onBackClick()
            }
        }
        vb.infoButton.apply {
            applyIconColor(palette.gameDark)
            setOnClickListener {
                tap()
                viewModel.onInfoClick()
            }
        }
        vb.settingsList.adapter = settingsAdapter
        initPackList()
    }

    private fun initPackList() {
        // A rounded panel in white at 10% opacity, with its corner radius taken from the pack card
        // dimension.
        vb.packList.background = GradientDrawable().apply {
            cornerRadius = resources.getDimension(R.dimen.pack_card_radius)
            setColor(ContextCompat.getColor(this@SettingsActivity, R.color.universalWhite).withAlpha(0.1f))
        }
        // The same span count feeds the grid and EvenSpaceDecoration; the spacing only lines up if
        // both use one value.
        val spanCount = 2
        val layoutManager = GridLayoutManager(this, spanCount, LinearLayoutManager.VERTICAL, false)
        packAdapter.onPackClick = {
            tap()
            viewModel.onPackClick(it)
        }
        vb.packList.adapter = packAdapter
        vb.packList.layoutManager = layoutManager
        // Each call to addItemDecoration adds another decoration, so this setup must run only once
        // per view.
        vb.packList.addItemDecoration(EvenSpaceDecoration(spanCount, vb.packList.dpToPx(12f)))
    }

}

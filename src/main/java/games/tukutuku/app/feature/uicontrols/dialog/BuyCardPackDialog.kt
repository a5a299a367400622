/*
 * Shows a dialog offering a store card pack to buy. newInstance puts a SaleOfferData parcelable
 * into the fragment arguments. onCreateDialog inflates the layout and passes it to initView, which
 * reads that data back, colours every view from its palette, tiles the pack icon behind the
 * content and builds a one-card preview deck. The back and buy buttons call host-assigned
 * callbacks and then dismiss the dialog.
 */
package games.tukutuku.app.feature.uicontrols.dialog

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment

import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson

import games.tukutuku.app.R
import games.tukutuku.app.core.BaseActivity
import games.tukutuku.app.core.setRepetitivePattern
import games.tukutuku.app.core.withAlpha
import games.tukutuku.app.feature.deck.QuestionDeck
import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.feature.games.charades.content.CharadesCardContent
import games.tukutuku.app.feature.games.charades.content.CharadesQuestion
import games.tukutuku.app.feature.games.seconds.content.SecondsCardContent
import games.tukutuku.app.feature.games.seconds.content.SecondsQuestion
import games.tukutuku.app.feature.games.taboo.content.TabooCardContent
import games.tukutuku.app.feature.games.taboo.content.TabooQuestion
import games.tukutuku.app.feature.packs.PackOfferDescription
import games.tukutuku.app.feature.packs.lookups.SkuToIconLookup
import games.tukutuku.app.feature.text.setText
import games.tukutuku.app.feature.uicontrols.button.applyIconColor
import games.tukutuku.app.feature.uicontrols.button.applyTextColor
import games.tukutuku.app.feature.uicontrols.carddeck.CardDeck
import games.tukutuku.app.feature.uicontrols.carddeck.CardDeckAdapter
import games.tukutuku.app.feature.uicontrols.carddeck.CardDeckViewHolder
import games.tukutuku.app.feature.uicontrols.carddeck.CharadesDeckAdapter
import games.tukutuku.app.feature.uicontrols.carddeck.CharadesFontSizeConfig
import games.tukutuku.app.feature.uicontrols.carddeck.SecondsCardsFontSizeConfig
import games.tukutuku.app.feature.uicontrols.carddeck.SecondsDeckAdapter
import games.tukutuku.app.feature.uicontrols.carddeck.TabooDeckAdapter
import games.tukutuku.app.feature.uicontrols.carddeck.TabooFontSizeConfig
import games.tukutuku.app.screens.gamesettings.SaleOfferData
import games.tukutuku.app.screens.gamesettings.packlist.Pack

class BuyCardPackDialog : DialogFragment() {

    /**
     * Both callbacks default to no-op lambdas, so a button still plays its tap and dismisses the
     * dialog when the host never assigns a callback.
     */
    var onBackButtonClick: () -> Unit = {}
    var onBuyButtonClick: (Pack.StorePack) -> Unit = {}

    /**
     * This runs after onCreateDialog has built the dialog, so its window exists here and can take
     * the enter and exit animation style.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window
        window?.attributes?.windowAnimations = R.style.BaseDialogAnimation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true

        // The layout is inflated without a parent because the builder attaches it below through
        // setView.
        val contentView: View = LayoutInflater.from(requireContext()).inflate(
            R.layout.buy_card_pack_dialog_background,
            null,
            false
        )

        // The views are fully configured before the dialog is created, so the first frame already
        // shows the palette and the preview card.
        initView(contentView)

        return MaterialAlertDialogBuilder(requireContext(), R.style.DialogOverlay)
            .setView(contentView)
            .setCancelable(true)
            .create()
    }

    private fun initView(view: View) {
        val background = view.findViewById<ImageView>(R.id.background)
        val arc = view.findViewById<DialogArc>(R.id.arc)
        val title = view.findViewById<TextView>(R.id.title)
        val message = view.findViewById<TextView>(R.id.message)
        val cardDeck = view.findViewById<CardDeck>(R.id.cardDeck)
        val backButton = view.findViewById<MaterialButton>(R.id.backButton)
        val buyButton = view.findViewById<MaterialButton>(R.id.buyButton)

        // SaleOfferData is mandatory
        val saleOfferData = arguments?.getParcelable<SaleOfferData>(KEY_SALE_OFFER_DATA) ?: return

        // Each listener calls its callback before requesting dismiss. If the arguments hold no
        // SaleOfferData, initView returns above, so neither button gets a listener and the views
        // keep their layout defaults.
        backButton.setOnClickListener {
            tap()
            onBackButtonClick.invoke()
            dismiss()
        }

        buyButton.setOnClickListener {
            tap()
            // The buy callback receives the offered pack as it was in the arguments.
            onBuyButtonClick(saleOfferData.pack)
            dismiss()
        }

        val packOfferDescription = PackOfferDescription()

        title.setText(saleOfferData.pack.title)
        message.setText(packOfferDescription.getDescription(saleOfferData.pack))

        // The palette splits its colours by role. gameLight fills the root, gameDark is used for
        // the arc and the button accents, universalLightGray is used for the title and the message
        // text, and the deck gets the whole palette.
        val colorPalette = saleOfferData.palette
        view.setBackgroundColor(colorPalette.gameLight)

        arc.setColor(colorPalette.gameDark)
        title.setTextColor(colorPalette.universalLightGray)
        message.setTextColor(colorPalette.universalLightGray)
        backButton.applyIconColor(colorPalette.gameDark)
        buyButton.applyTextColor(colorPalette.gameDark)
        cardDeck.colorPalette = colorPalette

        // The background is tinted black with the alpha from withAlpha(0.1f).
        background.imageTintList = ColorStateList.valueOf(Color.BLACK.withAlpha(0.1f))

        // The icon is looked up by pack id. A null result clears the image, so no tiled pattern is
        // drawn for packs that have no icon.
        val packIcon = SkuToIconLookup.get(saleOfferData.pack.id)

        if (packIcon != null) {
            background.setRepetitivePattern(packIcon, 80f)
        } else {
            background.setImageDrawable(null)
        }

        // The deck gets its adapter before setCoveredNow(false) is called on it.
        initDeck(cardDeck, saleOfferData)
        cardDeck.setCoveredNow(false)
    }

    /**
     * The when has no else branch, so it must cover every Game entry. Each branch parses extraData
     * with Gson into that game's question type, wraps it as the single card of a QuestionDeck with
     * an empty language, and gives the deck to the game's adapter. Malformed JSON in extraData
     * makes Gson throw at this point.
     */
    private fun initDeck(cardDeck: CardDeck, saleOfferData: SaleOfferData) {
        val cardDeckAdapter = when (saleOfferData.game) {
            Game.SECONDS -> {
                val fontSizeConfig = SecondsCardsFontSizeConfig(
                    minSize = 16,
                    maxSize = 26
                )
                val adapter = SecondsDeckAdapter(saleOfferData.palette, fontSizeConfig)
                val question = Gson().fromJson(saleOfferData.extraData, SecondsQuestion::class.java)
                val cardContents = listOf(
                    SecondsCardContent(
                        language = "",
                        content = question
                    )
                )
                adapter.deck = QuestionDeck(cardContents)
                adapter
            }

            Game.TABOO -> {
                val fontSizeConfig = TabooFontSizeConfig(
                    tabooWordMinSize = 12,
                    tabooWordMaxSize = 20,
                    wordsTextViewMinSize = 10,
                    wordsTextViewMaxSize = 18
                )
                val adapter =
                    TabooDeckAdapter(saleOfferData.palette, wordsCount = 3, fontSizeConfig)
                val question = Gson().fromJson(saleOfferData.extraData, TabooQuestion::class.java)
                val cardContents = listOf(
                    TabooCardContent(
                        language = "",
                        content = question
                    )
                )
                adapter.deck = QuestionDeck(cardContents)
                adapter
            }

            Game.CHARADES -> {
                val fontSizeConfig = CharadesFontSizeConfig(
                    charadesWordMinSize = 12,
                    charadesWordMaxSize = 20,
                    wordsTextViewMinSize = 10,
                    wordsTextViewMaxSize = 18
                )
                val adapter = CharadesDeckAdapter(saleOfferData.palette, fontSizeConfig)
                val question = Gson().fromJson(saleOfferData.extraData, CharadesQuestion::class.java)
                val cardContents = listOf(
                    CharadesCardContent(
                        language = "",
                        content = question
                    )
                )
                adapter.deck = QuestionDeck(cardContents)

                adapter
            }
        }

        // The branches yield different adapter classes, so the result is cast to the shared
        // generic adapter type that the CardDeck expects. The generic arguments are not checked at
        // runtime.
        cardDeck.adapter = cardDeckAdapter as CardDeckAdapter<CardDeckViewHolder, CardDeckViewHolder>
    }

    /**
     * Maps each game to a tile drawable. Seconds and Charades share the clock tile, and Taboo gets
     * the hourglass.
     */
    @DrawableRes
    private fun getIcon(saleOfferData: SaleOfferData): Int {
        return when (saleOfferData.game) {
            Game.TABOO -> R.drawable.ic_hourglass_tile
            Game.SECONDS -> R.drawable.ic_clock_tile
            Game.CHARADES -> R.drawable.ic_clock_tile
        }
    }

    /**
     * Feedback is played only when the host activity is a BaseActivity. requireActivity throws if
     * the fragment is not attached.
     */
    private fun tap() {
        (requireActivity() as? BaseActivity)?.tap()
    }

    /**
     * Prefers a CharSequence stored under the key. When there is none, it treats the int under the
     * same key as a string resource id.
     */
    private fun TextView.setText(arguments: Bundle, key: String) {
        val text = getText(arguments, key)

        if (text != null) {
            setText(text)
        } else {
            setText(arguments.getInt(key))
        }
    }

    private fun getText(arguments: Bundle, key: String): CharSequence? {
        return arguments.getCharSequence(key)
    }

    companion object {

        const val DIALOG_TAG = "PurchaseDetailsDialog"

        private const val KEY_SALE_OFFER_DATA = "SaleOfferData"

        /**
         * The data travels only through the arguments bundle, which is the only place initView
         * reads it from. The fragment framework keeps arguments when it recreates the fragment.
         */
        fun newInstance(
            data: SaleOfferData,
        ): BuyCardPackDialog {
            val dialog = BuyCardPackDialog()

            val bundle = Bundle()
            bundle.putParcelable(KEY_SALE_OFFER_DATA, data)

            dialog.arguments = bundle

            return dialog
        }
    }
}

/*
 * Supplies the card views for the taboo game deck: a back face with an hourglass-tile pattern, and
 * a front face with two text views, one for the main word and one for the forbidden words. Each
 * text view auto-sizes within its own pair of bounds from TabooFontSizeConfig. setQuestion at
 * index 0 and loadNext move the deck forward, while rebindCard and the FAKE_CARD_INDEX branch read
 * its current entry again. Forbidden words are cut to wordsCount entries and joined one per line.
 */
package games.tukutuku.app.feature.uicontrols.carddeck

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import games.tukutuku.app.R
import games.tukutuku.app.core.capitalized
import games.tukutuku.app.core.inflate
import games.tukutuku.app.core.setRepetitivePattern
import games.tukutuku.app.core.withAlpha
import games.tukutuku.app.feature.colorpalette.Palette
import games.tukutuku.app.feature.deck.QuestionDeck
import games.tukutuku.app.feature.games.taboo.content.TabooCardContent

import java.util.Locale

import timber.log.Timber

class TabooDeckAdapter(
    private val palette: Palette,
    private val wordsCount: Int,
    private val fontSizeConfig: TabooFontSizeConfig
) : CardDeckAdapter<TabooDeckAdapter.FrontViewHolder, TabooDeckAdapter.BackViewHolder>() {

    /**
     * Must be assigned before any binding method runs; otherwise it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deck: QuestionDeck<TabooCardContent>

    override fun getCardBackView(parent: ViewGroup): BackViewHolder {
        return parent.inflate(R.layout.card_back).let {
            BackViewHolder(it).apply {
                imageView.imageTintList = ColorStateList.valueOf(Color.WHITE.withAlpha(0.05f))
                imageView.setRepetitivePattern(R.drawable.ic_hourglass_tile, 42f)
            }
        }
    }

    override fun getCardTopView(parent: ViewGroup): FrontViewHolder {
        return parent.inflate(R.layout.taboo_card_front).let {
            FrontViewHolder(it).apply {
                wordsTextView.setTextColor(palette.gameDark)
                TextViewCompat.setAutoSizeTextTypeWithDefaults(wordsTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                // The forbidden-words list uses the wordsTextView bounds in sp, stepping by 2.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    wordsTextView,
                    fontSizeConfig.wordsTextViewMinSize,
                    fontSizeConfig.wordsTextViewMaxSize,
                    2,
                    TypedValue.COMPLEX_UNIT_SP
                )
                // The main-word view, despite its name, takes the tabooWord bounds.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(tabooTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    tabooTextView,
                    fontSizeConfig.tabooWordMinSize,
                    fontSizeConfig.tabooWordMaxSize,
                    2,
                    TypedValue.COMPLEX_UNIT_SP
                )
            }
        }
    }

    override fun rebindCard(front: FrontViewHolder?, back: BackViewHolder?, position: Int) {
        // Without a current entry the views keep their existing text.
        val card = deck.currentEntry ?: return

        when (position) {
            0 -> {
                // tabooTextView gets the main word and wordsTextView gets the forbidden list, in
                // both branches.
                front?.tabooTextView?.text = getMain(card)
                front?.wordsTextView?.text = getForbidden(card)
            }
            CardDeck.FAKE_CARD_INDEX -> {
                front?.tabooTextView?.text = getMain(card)
                front?.wordsTextView?.text = getForbidden(card)
            }
        }
    }

    override fun setQuestion(front: FrontViewHolder?, back: BackViewHolder?, cardIndex: Int) {
        when (cardIndex) {
            0 -> {
                // Unlike the seconds adapter, a deck that returns null here throws
                // IllegalArgumentException instead of clearing the text.
                val card = requireNotNull(deck.next())
                requireNotNull(front).tabooTextView.text = getMain(card)
                front.wordsTextView.text = getForbidden(card)
            }
            CardDeck.FAKE_CARD_INDEX -> {
                // currentEntry is read and null-checked separately for each view, and either check
                // throws if the entry is missing.
                requireNotNull(front).tabooTextView.text = getMain(requireNotNull(deck.currentEntry))
                front.wordsTextView.text = getForbidden(requireNotNull(deck.currentEntry))
            }
        }
    }

    override fun loadNext() {
        deck.next()
    }

    class FrontViewHolder(view: View) : CardDeckViewHolder(view) {

        val tabooTextView: TextView = view.findViewById(R.id.tabuTextView)
        val wordsTextView: TextView = view.findViewById(R.id.wordsTextView)
    }

    class BackViewHolder(view: View) : CardDeckViewHolder(view) {

        val imageView: ImageView = view.findViewById(R.id.imageView)
    }

    /**
     * The whole word is lowercased before it is passed to capitalized.
     */
    private fun getMain(card: TabooCardContent): String = card.content.main.lowercase().capitalized()

    /**
     * Keeps only the first wordsCount forbidden words, as set at construction.
     */
    private fun getForbidden(card: TabooCardContent): String = getForbiddenWordsText(card.content.forbidden, wordsCount)

    /**
     * Example: for words [CAT, DOG, BIRD] with count 2, the first two words are lowercased,
     * capitalized in the default locale and joined as two lines. Count 0 gives an empty string.
     */
    private fun getForbiddenWordsText(words: List<String>, count: Int): String {
        // The inclusive range 0..words.size is exactly what subList(0, count) accepts, so a valid
        // count never throws.
        return if (count in 0..words.size) {
            words.subList(0, count).joinToString(separator = "\n") { it.lowercase().capitalized(Locale.getDefault()) }
        } else {
            // For count 4 on a three-word list, or for a negative count, an error is logged and an
            // empty string returned, so the card shows no forbidden words.
            Timber.e("Requested invalid forbidden words count: $count, for a list of size: ${words.size}. List=[$words]")
            ""
        }
    }
}

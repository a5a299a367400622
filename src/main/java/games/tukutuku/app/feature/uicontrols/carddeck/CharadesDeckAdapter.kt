/*
 * Binds charades entries from a QuestionDeck to the front and back views of a card deck. The
 * get*View methods inflate and style each face once, with colors from the palette and auto-size
 * bounds from the config. rebindCard and setQuestion then fill in text for the current entry. The
 * deck field is shared state and must be assigned before any bind or loadNext call. Only
 * FAKE_CARD_INDEX and index 0 are handled; any other index leaves the views unchanged.
 */
package games.tukutuku.app.feature.uicontrols.carddeck

import android.content.res.ColorStateList
import android.content.res.Resources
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
import games.tukutuku.app.feature.games.charades.content.CharadesCardContent

import java.util.Locale

import timber.log.Timber

class CharadesDeckAdapter(
    private val palette: Palette,
    private val fontSizeConfig: CharadesFontSizeConfig
) : CardDeckAdapter<CharadesDeckAdapter.FrontViewHolder, CharadesDeckAdapter.BackViewHolder>() {

    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deck: QuestionDeck<CharadesCardContent>

    override fun getCardTopView(parent: ViewGroup): FrontViewHolder {
        val viewHolder = FrontViewHolder(parent.inflate(R.layout.charades_card_front))

        viewHolder.textView.setTextColor(palette.gameDark)

        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            viewHolder.textView,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
        )
        // Text scales between the configured min and max in 2 sp steps, so a long phrase shrinks
        // to fit instead of being cut off.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            viewHolder.textView,
            fontSizeConfig.charadesWordMinSize,
            fontSizeConfig.charadesWordMaxSize,
            2,
            TypedValue.COMPLEX_UNIT_SP
        )

        return viewHolder
    }

    override fun getCardBackView(parent: ViewGroup): BackViewHolder {
        val backViewHolder = BackViewHolder(parent.inflate(R.layout.charades_card_back))

        backViewHolder.imageView.imageTintList = ColorStateList.valueOf(Color.WHITE.withAlpha(0.05f))

        backViewHolder.imageView.setRepetitivePattern(R.drawable.ic_question_mark, 40f)

        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            backViewHolder.categoryTextView,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
        )
        // The category uses the same charadesWord bounds and 2 sp step as the front word, not the
        // wordsTextView sizes.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            backViewHolder.categoryTextView,
            fontSizeConfig.charadesWordMinSize,
            fontSizeConfig.charadesWordMaxSize,
            2,
            TypedValue.COMPLEX_UNIT_SP
        )

        backViewHolder.categoryTextView.setTextColor(palette.universalWhite)

        return backViewHolder
    }

    /**
     * Returns early and leaves both faces untouched when the deck has no current entry. Either
     * holder may be null, and a safe-call assignment then skips its right side, so back!! on the
     * words line runs only when back is non-null.
     */
    override fun rebindCard(front: FrontViewHolder?, back: BackViewHolder?, position: Int) {
        val content = deck.currentEntry ?: return
        when (position) {
            // The fake card and the top card get identical content, read from currentEntry without
            // advancing the deck.
            CardDeck.FAKE_CARD_INDEX -> {
                front?.textView?.text = getText(content)
                back?.categoryTextView?.text = getCategory(content)
                back?.numberOfWordsTextView?.text = wordsText(back!!.numberOfWordsTextView, getText(content))
            }
            0 -> {
                front?.textView?.text = getText(content)
                back?.categoryTextView?.text = getCategory(content)
                back?.numberOfWordsTextView?.text = wordsText(back!!.numberOfWordsTextView, getText(content))
            }
        }
    }

    /**
     * Counts words by splitting on single spaces, so doubled spaces add empty tokens: "ice  cream"
     * counts as 3, and an empty string counts as 1. The count picks the plural form and is also
     * the format argument.
     */
    private fun wordsText(textView: TextView, text: String): String {
        val words = text.split(" ")
        val numberOfWords = words.count()

        return try {
            textView.context.resources.getQuantityString(
                R.plurals.charades_number_of_words,
                numberOfWords,
                numberOfWords
            )
        } catch (ex: Resources.NotFoundException) {
            // On failure it logs the text, the count and the device language, then looks up the
            // plural again with quantity fixed at 7 while still formatting the real count.
            Timber.e(ex, "Error getting plural string, text: $text, numberOfWords: $numberOfWords, device language: ${Locale.getDefault().language}")
            textView.context.resources.getQuantityString(
                R.plurals.charades_number_of_words,
                7,
                numberOfWords
            )
        }
    }

    /**
     * Only the front text is set; the back holder is ignored. requireNotNull throws
     * IllegalArgumentException when front, the current entry or the result of next() is null.
     */
    override fun setQuestion(front: FrontViewHolder?, back: BackViewHolder?, cardIndex: Int) {
        when (cardIndex) {
            // Shows the current entry again
            CardDeck.FAKE_CARD_INDEX -> requireNotNull(front).textView.text = getText(requireNotNull(deck.currentEntry))
            // Advances the deck and shows the new entry
            0 -> {
                val content = requireNotNull(deck.next())
                requireNotNull(front).textView.text = getText(content)
            }
        }
    }

    /**
     * Calls deck.next() and drops the returned entry; setQuestion at index 0 calls next() as well.
     */
    override fun loadNext() {
        deck.next()
    }

    /**
     * Lowercases with Locale.ROOT so the result does not depend on the device locale, then passes
     * it to capitalized; getCategory does the same for the category.
     */
    private fun getText(content: CharadesCardContent) =
        with(content.content.text) {
            lowercase(Locale.ROOT).capitalized()
        }

    private fun getCategory(content: CharadesCardContent) =
        with(content.content.category) {
            lowercase(Locale.ROOT).capitalized()
        }

    /**
     * Child views are looked up once per holder, so rebinding never searches the layout again.
     */
    class FrontViewHolder(view: View) : CardDeckViewHolder(view) {
        val textView: TextView = view.findViewById<TextView>(R.id.textView)
    }

    class BackViewHolder(view: View) : CardDeckViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.imageView)
        val categoryTextView: TextView = view.findViewById(R.id.categoryTextView)
        val numberOfWordsTextView: TextView = view.findViewById(R.id.numberOfWordsTextView)
    }
}

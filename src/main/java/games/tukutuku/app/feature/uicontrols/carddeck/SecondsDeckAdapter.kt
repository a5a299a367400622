/*
 * Supplies the card views for the seconds game deck: a back face with a tinted repeating
 * clock-tile pattern, and a front face with one text view that auto-sizes between the configured
 * bounds. The deck property must be assigned before any binding call. setQuestion at index 0 and
 * loadNext move the deck forward. rebindCard and the FAKE_CARD_INDEX branch only show the deck's
 * current entry again.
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
import games.tukutuku.app.core.inflate
import games.tukutuku.app.core.setRepetitivePattern
import games.tukutuku.app.core.withAlpha
import games.tukutuku.app.feature.colorpalette.Palette
import games.tukutuku.app.feature.deck.QuestionDeck
import games.tukutuku.app.feature.games.seconds.content.SecondsCardContent

class SecondsDeckAdapter(
    private val palette: Palette,
    private val fontSizeConfig: SecondsCardsFontSizeConfig
) : CardDeckAdapter<SecondsDeckAdapter.FrontViewHolder, SecondsDeckAdapter.BackViewHolder>() {

    /**
     * Assigned from outside after construction. Every binding method reads it, so any call made
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var deck: QuestionDeck<SecondsCardContent>

    override fun getCardBackView(parent: ViewGroup) = parent.inflate(R.layout.card_back).let {
        BackViewHolder(it).apply {
            imageView.imageTintList = ColorStateList.valueOf(Color.WHITE.withAlpha(0.05f))
            imageView.setRepetitivePattern(R.drawable.ic_clock_tile, 42f)
        }
    }

    override fun getCardTopView(parent: ViewGroup) = parent.inflate(R.layout.card_front).let {
        FrontViewHolder(it).apply {
            questionTextView.setTextColor(palette.gameDark)
            // Uniform auto-sizing is first turned on with defaults. The next call then replaces
            // the bounds with the config's min and max in sp, in steps of 2 sp, so a min of 12 and
            // a max of 20 allow sizes 12, 14, 16, 18 and 20.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(questionTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                questionTextView,
                fontSizeConfig.minSize,
                fontSizeConfig.maxSize,
                2,
                TypedValue.COMPLEX_UNIT_SP
            )
        }
    }

    override fun rebindCard(front: FrontViewHolder?, back: BackViewHolder?, position: Int) {
        // With no current entry nothing is rebound, and the view keeps whatever text it already
        // shows.
        val card = deck.currentEntry ?: return
        when (position) {
            // Positions other than 0 and FAKE_CARD_INDEX fall through the when and are left
            // untouched.
            0 -> front?.questionTextView?.text = card.content.text
            CardDeck.FAKE_CARD_INDEX -> front?.questionTextView?.text = card.content.text
        }
    }

    override fun setQuestion(front: FrontViewHolder?, back: BackViewHolder?, cardIndex: Int) {
        when (cardIndex) {
            0 -> {
                // Moves the deck forward. A null result writes null text, which clears the view
                // instead of failing.
                val secondsWord = deck.next()
                // Throws IllegalArgumentException if the front holder is missing.
                requireNotNull(front).questionTextView.text = secondsWord?.content?.text
            }
            CardDeck.FAKE_CARD_INDEX -> {
                // Shows the current entry again without moving the deck forward, and returns
                // quietly when there is none.
                val card = deck.currentEntry ?: return
                requireNotNull(front).questionTextView.text = card.content.text
            }
        }
    }

    override fun loadNext() {
        deck.next()
    }

    class FrontViewHolder(view: View) : CardDeckViewHolder(view) {

        val questionTextView: TextView = view.findViewById(R.id.textView)
    }

    class BackViewHolder(view: View) : CardDeckViewHolder(view) {

        val imageView: ImageView = view.findViewById(R.id.imageView)
    }
}

/*
 * An adapter for a card deck creates the front and back view holders, fills one of three card
 * slots, rebinds a card by position, and advances to the next card.
 */
package games.tukutuku.app.feature.uicontrols.carddeck

import android.view.ViewGroup
import androidx.annotation.IntRange

abstract  class CardDeckAdapter<FrontViewHolder: CardDeckViewHolder, BackViewHolder: CardDeckViewHolder> {
    abstract fun getCardTopView(parent: ViewGroup): FrontViewHolder
    abstract fun getCardBackView(parent: ViewGroup): BackViewHolder
    abstract fun setQuestion(front: FrontViewHolder?, back: BackViewHolder?, @IntRange(0, 2) cardIndex: Int)
    abstract fun rebindCard(front: FrontViewHolder?, back: BackViewHolder?, @IntRange(0) position: Int)
    abstract fun loadNext()
}

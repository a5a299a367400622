/*
 * Looks up the deck's six card containers by id in a root view. The constructor binds at once, and
 * bind can be called again to point every field at another view.
 */
package games.tukutuku.app.feature.uicontrols.carddeck

import android.view.View
import android.widget.FrameLayout
import games.tukutuku.app.R

class CardDeckViewBinding(view: View) {
    lateinit var topCardFront: FrameLayout
    lateinit var topCardBack: FrameLayout
    lateinit var fakeCard: FrameLayout
    lateinit var topCard: FrameLayout
    lateinit var middleCard: FrameLayout
    lateinit var bottomCard: FrameLayout

    init {
        bind(view)
    }

    fun bind(view: View) {
        bottomCard = view.findViewById(R.id.bottomCard)
        middleCard = view.findViewById(R.id.middleCard)
        topCard = view.findViewById(R.id.topCard)
        // fakeCard is taken from the animatedCardFront id, so the field name does not match its
        // layout id.
        fakeCard = view.findViewById(R.id.animatedCardFront)
        topCardFront = view.findViewById(R.id.topCardFront)
        topCardBack = view.findViewById(R.id.topCardBack)
    }
}

/*
 * A base holder that keeps a card's root view, open so each adapter can subclass it.
 */
package games.tukutuku.app.feature.uicontrols.carddeck

import android.view.View

open class CardDeckViewHolder(val itemView: View)

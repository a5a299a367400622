/*
 * MaterialButton with no added behaviour; its three constructors pass through so it can be built
 * in code or inflated from XML.
 */
package games.tukutuku.app.feature.uicontrols.button

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

class CircularButton : MaterialButton {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)
}

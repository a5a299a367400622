/*
 * Inflates every layout through its generated view binding with the app theme applied, so any
 * layout whose attributes or views fail under that theme throws here. The final count ties the
 * list to R.layout: adding a layout without also adding its binding to this list makes the test
 * fail.
 */
package games.tukutuku.app.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import games.tukutuku.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    @Test
    fun everyLayoutInflatesWithTheAppTheme() {
        // An activity's context, as the app inflates them: CardDeck reads the window through it.
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // The theme is set before the inflater is taken from the context, so the inflated views
        // resolve the app theme's attributes.
        context.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The two <merge> layouts need a parent.
        val parent = { FrameLayout(context) }
        val bindings = listOf(
            ActivityCharadesGameScreenBinding.inflate(inflater),
            ActivityMainBinding.inflate(inflater),
            ActivityPlayerListBinding.inflate(inflater),
            ActivityRulesBinding.inflate(inflater),
            ActivitySecondsGameScreenBinding.inflate(inflater),
            ActivitySettingsBinding.inflate(inflater),
            ActivityTabooGameScreenBinding.inflate(inflater),
            BuyCardPackDialogBackgroundBinding.inflate(inflater),
            CardBackBinding.inflate(inflater),
            CardDeckLayoutBinding.inflate(inflater, parent()),
            CardFrontBinding.inflate(inflater),
            CharadesCardBackBinding.inflate(inflater),
            CharadesCardFrontBinding.inflate(inflater),
            CharadesScoreboardBinding.inflate(inflater),
            CharadesScoreboardLayoutBinding.inflate(inflater, parent()),
            DialogBackgroundBinding.inflate(inflater),
            RowGameTileBinding.inflate(inflater),
            RowPackBinding.inflate(inflater),
            RowPlayerBinding.inflate(inflater),
            RowSliderSettingBinding.inflate(inflater),
            TabooCardFrontBinding.inflate(inflater),
        )
        // R.layout has one field per layout resource; a mismatch means a layout was added or
        // removed without this list being updated.
        assertEquals(R.layout::class.java.fields.size, bindings.size)
    }
}

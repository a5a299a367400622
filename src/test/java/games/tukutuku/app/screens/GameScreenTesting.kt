package games.tukutuku.app.screens

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import games.tukutuku.app.R
import games.tukutuku.app.feature.uicontrols.dialog.BaseDialog
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

// Shared by the game screens' tests.

val looper get() = shadowOf(Looper.getMainLooper())

/** Waits (bounded) for work on RxJava's threads, idling the main looper meanwhile. */
fun waitUntil(condition: () -> Boolean) {
    var tries = 0
    while (!condition() && tries++ < 250) {
        Thread.sleep(20)
        looper.idle()
    }
    assertTrue(condition())
}

/** Lets the animations started so far (a flip or a throw, 500 ms) run to their end. */
fun settle() {
    looper.idleFor(Duration.ofMillis(16))
    looper.idleFor(Duration.ofMillis(600))
}

fun AppCompatActivity.dialog(tag: String) =
    (supportFragmentManager.findFragmentByTag(tag) as BaseDialog).requireDialog()

fun AppCompatActivity.dialogText(tag: String, id: Int = R.id.message) =
    dialog(tag).findViewById<TextView>(id).text.toString()

fun AppCompatActivity.click(tag: String, button: Int) {
    dialog(tag).findViewById<View>(button).performClick()
    // The dialog goes on the next frame.
    looper.idleFor(Duration.ofMillis(16))
}

/** Ready on the team-ready dialog, then the card's flip. */
fun AppCompatActivity.ready() {
    click("TeamReadyDialogFragment", R.id.neutralButton)
    settle()
}

/**
 * The card's text reads against the colour that the card's face draws under the card's middle, as
 * Robolectric's native graphics (asked for by the test) draw it.
 */
fun assertReadsOnCard(text: TextView, card: View) {
    val bitmap = Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888)
    card.background.apply { setBounds(0, 0, card.width, card.height) }.draw(Canvas(bitmap))
    val face = bitmap.getPixel(card.width / 2, card.height / 2)
    assertTrue(ColorUtils.calculateContrast(text.currentTextColor, face) >= 4.5)
}

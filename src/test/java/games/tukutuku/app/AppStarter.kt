package games.tukutuku.app

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app as Android would: the manifest's launcher activity, its one-second splash passing
 * on the main looper, then the activity it opens (its controller, to take it through its lifecycle).
 */
fun startApp(): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    val launch = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
    val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
    val splash = Robolectric.buildActivity(launcher, launch).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    val next = shadowOf(splash).nextStartedActivity
    val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
    shadowOf(Looper.getMainLooper()).idle()
    return main
}

/** The name and short description of each game the menu lists, in order. */
fun MainActivity.menuTexts(): List<Pair<String, String>> {
    val list = findViewById<RecyclerView>(R.id.gameList)
    return (0 until list.childCount).map { i ->
        val row = list.getChildAt(i)
        row.findViewById<TextView>(R.id.titleTextView).text.toString() to
            row.findViewById<TextView>(R.id.descriptionTextView).text.toString()
    }
}

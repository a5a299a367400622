package games.tukutuku.app.core

import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

fun AppCompatActivity.hasFragment(tag: String) = supportFragmentManager.findFragmentByTag(tag) != null

/**
 * T is erased to DialogFragment, so only that bound is checked here. A fragment under the tag that
 * is not a DialogFragment yields null.
 */
@Suppress("UNCHECKED_CAST")
fun <T : DialogFragment> AppCompatActivity.findFragment(tag: String): T? {
    return supportFragmentManager.findFragmentByTag(tag) as? T
}

@Suppress("DEPRECATION")
fun AppCompatActivity.hideSystemUI() {
    // API 30 and up uses WindowInsetsController. Older releases fall back to the deprecated
    // systemUiVisibility flags.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.hide(WindowInsets.Type.systemBars())
        window.setDecorFitsSystemWindows(false)
        // Swiping from an edge shows the bars briefly, and they hide again without further calls.
        window.insetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    } else {
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide the nav bar and status bar
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
    }
}

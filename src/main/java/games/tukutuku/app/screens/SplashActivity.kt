package games.tukutuku.app.screens

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import games.tukutuku.app.MainActivity
import games.tukutuku.app.R
import games.tukutuku.app.core.hideSystemUI

class SplashActivity : AppCompatActivity() {
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(R.drawable.splash_screen_drawable)

        // After one second on the main thread, this opens MainActivity and finishes, so Back skips
        // the splash. Leaving or rotating before then drops the pending call in onDestroy.
        handler.postDelayed({
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
        }, 1000L)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume because the system bars can reappear while the activity is away.
        hideSystemUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }
}

/*
 * Base for the app's activities. It wraps the base context in the language read from default
 * shared preferences, and it keeps immersive mode by hiding the system bars on resume and whenever
 * focus returns. It plays slide transitions on a fresh start and on finish. It also owns one tap
 * sound, which is created in onCreate from the injected factory, played by tap() and released in
 * onDestroy.
 */
package games.tukutuku.app.core

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import games.tukutuku.app.R
import games.tukutuku.app.feature.locale.LocaleRepository
import games.tukutuku.app.feature.locale.PreferredLanguageCache
import games.tukutuku.app.feature.locale.PreferredLanguagePrefsCache
import games.tukutuku.app.feature.locale.newContextForLocale
import games.tukutuku.app.feature.sound.Audio
import javax.inject.Inject

/**
 * Base Activity, which applies the preferred locale.
 */
abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var audioFactory: Audio.Factory

    var tapAudio: Audio? = null

    override fun attachBaseContext(newBase: Context) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(newBase)
        val preferredLanguageCache: PreferredLanguageCache = PreferredLanguagePrefsCache(sharedPreferences)
        val repository = LocaleRepository(preferredLanguageCache)
        // attachBaseContext runs before onCreate, so the locale chain is built by hand here from
        // the raw context.
        super.attachBaseContext(newBase.newContextForLocale(repository.getPreferredLanguage()))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemUI()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means a fresh start. A recreation, for example after rotation, skips the
        // enter slide.
        if (savedInstanceState == null) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }
        // audioFactory must already be injected here, or reading the lateinit property throws.
        tapAudio = audioFactory.create(R.raw.button_tap)
    }

    override fun onDestroy() {
        super.onDestroy()
        tapAudio?.release()
        tapAudio = null
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    fun tap() {
        tapAudio?.start()
    }

}

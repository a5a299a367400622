/*
 * Keeps the sound on/off switch in SharedPreferences, reading it as on while unset, and picks the
 * matching volume icon from it.
 */
package games.tukutuku.app.feature.sound

import android.content.SharedPreferences
import androidx.annotation.DrawableRes
import games.tukutuku.app.R
import javax.inject.Inject

class VolumeAssistant @Inject constructor(private val prefs: SharedPreferences) {

	private companion object {
		private const val KEY_SOUND_ENABLED = "sound_enabled"
	}

	val soundEnabled: Boolean
		get() = prefs.getBoolean(KEY_SOUND_ENABLED, true)

	/**
	 * From the unset default, the first call stores and returns false; apply makes later reads see
	 * the new value at once and writes to disk afterwards.
	 */
	fun toggle(): Boolean {
		val enabled = soundEnabled.not()
		prefs.edit().putBoolean(KEY_SOUND_ENABLED, enabled).apply()
		return enabled
	}

	@get:DrawableRes
	val stateIcon: Int
		get() = if (soundEnabled) R.drawable.ic_volume_on else R.drawable.ic_volume_off
}

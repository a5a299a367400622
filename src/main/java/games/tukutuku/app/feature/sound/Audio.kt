/*
 * Wraps one MediaPlayer per raw sound resource, built through Factory, and checks the
 * VolumeAssistant setting before starting playback. The player is null when creation failed or
 * after release, and then every control call does nothing.
 */
package games.tukutuku.app.feature.sound

import android.app.Application
import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes
import games.tukutuku.app.R
import javax.inject.Inject
import timber.log.Timber

@Suppress("unused")
class Audio(
	context: Context, @RawRes private val resId: Int, private val assistant: VolumeAssistant
) {

	private companion object {
		// Readable names of the raw resources, used in log messages
		private val resourceNames = mapOf(
			R.raw.button_tap to "button_tap",
			R.raw.card_flip to "card_flip",
			R.raw.card_throw to "card_throw",
			R.raw.failure to "failure",
			R.raw.success to "success",
			R.raw.tabu_tabu_times_up to "tabu_tabu_times_up",
			R.raw.tabu_tabu_clock_sound90s to "tabu_tabu_clock_sound90s",
			R.raw.tuku_tuku_times_up to "tuku_tuku_times_up",
			R.raw.tuku_tuku_clock_sound_without_gong to "tuku_tuku_clock_sound_without_gong"
		)

		fun getResourceName(@RawRes resId: Int): String {
			return resourceNames.getOrElse(resId) { "unknown" }
		}
	}

	private var player: MediaPlayer? = MediaPlayer.create(context, resId)

	init {
		player?.setOnErrorListener { mp, what, extra ->
			Timber.e("MediaPlayer $mp error - $what - $extra")
			// Returning false tells MediaPlayer the error was not handled, so it goes on to call
			// its completion listener.
			false
		}
		if (player == null) Timber.e(
			"Couldn't create the player for ${getResourceName(resId)} resource!"
		)
	}

	class Factory @Inject constructor(
		private val app: Application, private val assistant: VolumeAssistant
	) {

		fun create(@RawRes resId: Int): Audio {
			return Audio(app, resId, assistant)
		}
	}

	/**
	 * Reports 0 when there is no player, so callers need no null check.
	 */
	fun getCurrentPosition(): Int = player?.currentPosition ?: 0
	fun seekTo(milliseconds: Int) {
		player?.seekTo(milliseconds)
	}

	fun start() = player?.run {
		// Skips starting while already playing or while sound is turned off in VolumeAssistant.
		if (!isPlaying && assistant.soundEnabled) start()
	}

	fun pause() = player?.run {
		if (isPlaying) pause()
	}

	fun stop() = player?.stop()

	/**
	 * Exceptions from prepare, such as one thrown in a wrong player state, are logged instead of
	 * propagating.
	 */
	fun prepare() = player?.run {
		try {
			prepare()
		} catch (ex: Exception) {
			Timber.e(ex, "Prepare method for resource: ${getResourceName(resId)}")
		}
	}

	fun rewindAndStart() = player?.run {
		// Rewinds to the beginning, then starts through this class, so a muted sound stays silent.
		if (isPlaying) {
			pause()
		}
		seekTo(0)
		this@Audio.start()
	}

	/**
	 * Frees the native player; after this the methods above do nothing.
	 */
	fun release() {
		player?.release()
		player = null
	}
}

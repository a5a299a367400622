/*
 * Holds main-menu state and turns taps into side effects. The icon LiveData fields take their
 * first values from the sound and locale helpers and are refreshed after each toggle or language
 * change. Single-shot events carry navigation, a feedback mail intent and the new language code to
 * the activity. The game in shared storage is cleared on start and set on selection, so the next
 * screen reads the chosen game.
 */
package games.tukutuku.app.screens.main

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import games.tukutuku.app.core.SingleLiveEvent
import games.tukutuku.app.core.call
import games.tukutuku.app.feature.colorpalette.Palette
import games.tukutuku.app.feature.games.CurrentGameStorage
import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.feature.locale.getFlagForLanguage
import games.tukutuku.app.feature.locale.LocaleRepository
import games.tukutuku.app.feature.sound.VolumeAssistant
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class MainActivityViewModel @Inject constructor(
    private val assistant: VolumeAssistant,
    private val localeRepository: LocaleRepository,
    private val gameStorage: CurrentGameStorage,
    private val analytics: MainActivityAnalytics
) : ViewModel() {

    val soundIcon = MutableLiveData(assistant.stateIcon)
    val languageIcon = MutableLiveData(getFlagForLanguage(localeRepository.getPreferredLanguage()))
    val changeLanguageEvent = SingleLiveEvent<String>()
    val sendFeedbackEvent = SingleLiveEvent<Intent>()

    val openLobbyEvent = SingleLiveEvent<Unit>()
    val showComingSoonEvent = SingleLiveEvent<Palette>()

    fun onCreate() {
        analytics.trackScreen()
    }

    fun onStart() {
        // Runs on every start, so coming back to the menu drops any game chosen earlier.
        gameStorage.setGame(null)
        Timber.i("Clearing game storage. Current game is now null.")
    }

    fun onGameSelected(game: Game) {
        // The game is stored before the lobby event fires, so anything reacting to that event
        // already finds it set.
        gameStorage.setGame(game)
        openLobbyEvent.call()

        Timber.i(
            "Playing in '${localeRepository.getPreferredLanguage()}' language, "
                    + "device language is: ${Locale.getDefault().language}"
        )

        analytics.logSelectedGame(game)
    }

    fun onSoundToggle() {
        assistant.toggle()
        soundIcon.value = assistant.stateIcon
    }

    fun onSendFeedbackClick() {
        val sendFeedback = Intent(Intent.ACTION_SENDTO)
        // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps, and EXTRA_EMAIL
        // supplies the recipient.
        sendFeedback.data = Uri.parse("mailto:")
        sendFeedback.putExtra(
            Intent.EXTRA_EMAIL, arrayOf("support@studio.example")
        )
        sendFeedbackEvent.value = sendFeedback
        analytics.logFeedbackEvent()
    }

    fun onChangeLanguageClick() {
        // Saved before the icon and event update, so observers of changeLanguageEvent already see
        // the new preference.
        val nextLocale = localeRepository.getNextAvailable()
        localeRepository.savePreferredLanguage(nextLocale)
        languageIcon.value = getFlagForLanguage(nextLocale)
        changeLanguageEvent.value = nextLocale

        Timber.i("Changed language to '$nextLocale'")
    }
}

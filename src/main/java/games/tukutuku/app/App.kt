/*
 * Configures the application at startup: Crashlytics first, then Timber logging, then a global
 * RxJava error handler, each run once from onCreate after the Hilt base setup.
 */
package games.tukutuku.app

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import timber.log.Timber

@HiltAndroidApp
class App : Hilt_App() {
    override fun onCreate() {
        super.onCreate()

        setupCrashlytics()
        setupLogger()
        setupRxErrorHandler()
    }

    private fun setupRxErrorHandler() {
        // Undeliverable errors are only logged; anything else goes to the thread's crash handler.
        RxJavaPlugins.setErrorHandler { throwable ->
            if (throwable is UndeliverableException) {
                Timber.e(throwable)
            } else {
                // The safe call means that when the current thread has no handler set, the error
                // is not reported anywhere.
                Thread.currentThread().uncaughtExceptionHandler?.let {
                    it.uncaughtException(Thread.currentThread(), throwable)
                }
            }
        }
    }

    private fun setupLogger() {
        Timber.plant(CrashReportingTree())
    }

    private fun setupCrashlytics() {
        // Each crash report is tagged with the commit hash the build was made from.
        Firebase.crashlytics.setCustomKey("GIT_COMMIT_HASH", BuildConfig.GIT_COMMIT_HASH)
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)
    }
}

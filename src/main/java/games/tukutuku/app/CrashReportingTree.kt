package games.tukutuku.app

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import timber.log.Timber

// Sends warnings and errors to Crashlytics; quieter priorities are dropped.
class CrashReportingTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority < Log.WARN) return
        Firebase.crashlytics.log(message)
        t?.let { Firebase.crashlytics.recordException(it) }
    }
}

// Stand-in for the Firebase Crashlytics SDK, which is not served here: it sends nothing and
// keeps what it is given, so it can be read back.
package com.google.firebase.crashlytics

class FirebaseCrashlytics {
    val customKeys: MutableMap<String, String> = mutableMapOf()
    var isCrashlyticsCollectionEnabled: Boolean = false
        private set
    val loggedMessages: MutableList<String> = mutableListOf()
    val recordedExceptions: MutableList<Throwable> = mutableListOf()

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        isCrashlyticsCollectionEnabled = enabled
    }

    fun log(message: String) {
        loggedMessages.add(message)
    }

    fun recordException(throwable: Throwable) {
        recordedExceptions.add(throwable)
    }
}

// Stand-in for the Firebase Crashlytics SDK, which is not served here: the ktx entry point.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

private val sharedCrashlytics = FirebaseCrashlytics()

// One instance for the whole process.
val Firebase.crashlytics: FirebaseCrashlytics
    get() = sharedCrashlytics

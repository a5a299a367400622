/*
 * Asks the Play review API for a ReviewInfo and publishes it through LiveData; a screen observing
 * it can then pass it to launchReviewFlow, which clears the published value.
 */
package games.tukutuku.app.feature.rateus

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class ReviewAssistant @Inject constructor(private val manager: ReviewManager) {

	val reviewInfoLiveData = MutableLiveData<ReviewInfo?>()

	fun requestReviewFlow() {
		// The listener runs on the main thread, which setting LiveData.value requires; on failure
		// the value stays as it was and the exception is only logged.
		manager.requestReviewFlow().addOnCompleteListener { task ->
			if (task.isSuccessful) reviewInfoLiveData.value = task.result
			else Timber.e(task.exception)
		}
	}

	fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> {
		reviewInfoLiveData.value = null
		return manager.launchReviewFlow(activity, reviewInfo)
	}
}

/*
 * Implements Analytics by passing each event name and its property map straight to
 * MixpanelAPI.trackMap.
 */
package games.tukutuku.app.feature.analytics

import com.mixpanel.android.mpmetrics.MixpanelAPI

import javax.inject.Inject

class MixpanelAnalytics @Inject constructor(
    private val mixpanel: MixpanelAPI,
) : Analytics {
    override fun track(eventName: String, properties: Map<String, Any>) {
        mixpanel.trackMap(eventName, properties)
    }
}

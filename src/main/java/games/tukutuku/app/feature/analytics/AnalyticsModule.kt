/*
 * Routes every Analytics injection to MixpanelAnalytics. It also supplies a MixpanelAPI instance
 * obtained from the application context and the token held in string resources.
 */
package games.tukutuku.app.feature.analytics

import android.app.Application

import com.mixpanel.android.mpmetrics.MixpanelAPI

import dagger.Binds
import dagger.Module
import dagger.Provides

import games.tukutuku.app.R

@Module
interface AnalyticsModule {

    @Binds
    fun bindMixpanelAnalytics(analytics: MixpanelAnalytics): Analytics

    companion object {

        @Provides
        fun provideMixpanel(context: Application): MixpanelAPI =
            MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token), true)
    }
}

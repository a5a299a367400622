/*
 * Supplies a MixpanelAPI to the Dagger graph: get() pulls the Application from the held provider
 * at call time and hands it to the companion module's provideMixpanel, whose result is checked for
 * null before it is returned.
 */
package games.tukutuku.app.feature.analytics;

import android.app.Application;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_Companion_ProvideMixpanelFactory implements Factory<MixpanelAPI> {
  private final Provider<Application> contextProvider;

  public AnalyticsModule_Companion_ProvideMixpanelFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MixpanelAPI get() {
    return provideMixpanel(contextProvider.get());
  }

  public static AnalyticsModule_Companion_ProvideMixpanelFactory create(
      Provider<Application> contextProvider) {
    return new AnalyticsModule_Companion_ProvideMixpanelFactory(contextProvider);
  }

  public static MixpanelAPI provideMixpanel(Application context) {
    // checkNotNullFromProvides throws if the module method returns null, so a null client never
    // reaches the classes injected with it.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.provideMixpanel(context));
  }
}

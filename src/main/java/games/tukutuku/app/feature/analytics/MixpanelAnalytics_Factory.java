/*
 * Builds MixpanelAnalytics for Dagger, passing it the MixpanelAPI taken from the held provider
 * whenever get() is called.
 */
package games.tukutuku.app.feature.analytics;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MixpanelAnalytics_Factory implements Factory<MixpanelAnalytics> {
  private final Provider<MixpanelAPI> mixpanelProvider;

  public MixpanelAnalytics_Factory(Provider<MixpanelAPI> mixpanelProvider) {
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public MixpanelAnalytics get() {
    // Nothing is cached here: each call asks the provider again and constructs a new
    // MixpanelAnalytics, so sharing depends on the provider passed in.
    return newInstance(mixpanelProvider.get());
  }

  public static MixpanelAnalytics_Factory create(Provider<MixpanelAPI> mixpanelProvider) {
    return new MixpanelAnalytics_Factory(mixpanelProvider);
  }

  public static MixpanelAnalytics newInstance(MixpanelAPI mixpanel) {
    return new MixpanelAnalytics(mixpanel);
  }
}

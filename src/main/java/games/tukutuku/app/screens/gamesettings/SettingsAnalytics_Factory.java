/*
 * Builds SettingsAnalytics for Dagger. get() asks the held provider for an Analytics instance and
 * wraps it through newInstance, so each call yields a new SettingsAnalytics.
 */
package games.tukutuku.app.screens.gamesettings;

import dagger.internal.Factory;

import games.tukutuku.app.feature.analytics.Analytics;

import javax.inject.Provider;

public final class SettingsAnalytics_Factory implements Factory<SettingsAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public SettingsAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SettingsAnalytics get() {
    // Whether the wrapped Analytics object is shared across calls depends on the scope of its own
    // binding.
    return newInstance(analyticsProvider.get());
  }

  public static SettingsAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
    return new SettingsAnalytics_Factory(analyticsProvider);
  }

  public static SettingsAnalytics newInstance(Analytics analytics) {
    return new SettingsAnalytics(analytics);
  }
}

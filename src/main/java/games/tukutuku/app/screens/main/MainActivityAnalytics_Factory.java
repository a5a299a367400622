/*
 * Builds a MainActivityAnalytics for Dagger by taking an Analytics from the held provider and
 * passing it to the constructor. create wraps a provider, and newInstance builds from an Analytics
 * that is already made.
 */
package games.tukutuku.app.screens.main;

import dagger.internal.Factory;

import games.tukutuku.app.feature.analytics.Analytics;

import javax.inject.Provider;

public final class MainActivityAnalytics_Factory implements Factory<MainActivityAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public MainActivityAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MainActivityAnalytics get() {
    // Each call makes a new MainActivityAnalytics; whether the Analytics is shared depends only on
    // the provider.
    return newInstance(analyticsProvider.get());
  }

  public static MainActivityAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
    return new MainActivityAnalytics_Factory(analyticsProvider);
  }

  public static MainActivityAnalytics newInstance(Analytics analytics) {
    return new MainActivityAnalytics(analytics);
  }
}

/*
 * Builds SecondsAnalytics objects by taking an Analytics from the stored provider on each get call
 * and passing it to the constructor through newInstance. create wraps a provider in a new factory,
 * and newInstance builds the object straight from a value already in hand.
 */
package games.tukutuku.app.screens.seconds;

import dagger.internal.Factory;

import games.tukutuku.app.feature.analytics.Analytics;

import javax.inject.Provider;

public final class SecondsAnalytics_Factory implements Factory<SecondsAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public SecondsAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SecondsAnalytics get() {
    // Each call constructs a new SecondsAnalytics, and nothing is cached here.
    return newInstance(analyticsProvider.get());
  }

  public static SecondsAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
    return new SecondsAnalytics_Factory(analyticsProvider);
  }

  public static SecondsAnalytics newInstance(Analytics analytics) {
    return new SecondsAnalytics(analytics);
  }
}

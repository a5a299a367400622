/*
 * Builds TabooAnalytics objects by taking an Analytics from the stored provider on each get call
 * and passing it to the constructor through newInstance. create wraps a provider in a new factory,
 * and newInstance builds the object straight from a value already in hand.
 */
package games.tukutuku.app.screens.taboo;

import dagger.internal.Factory;

import games.tukutuku.app.feature.analytics.Analytics;

import javax.inject.Provider;

public final class TabooAnalytics_Factory implements Factory<TabooAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public TabooAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TabooAnalytics get() {
    // Each call constructs a new TabooAnalytics, and nothing is cached here.
    return newInstance(analyticsProvider.get());
  }

  public static TabooAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
    return new TabooAnalytics_Factory(analyticsProvider);
  }

  public static TabooAnalytics newInstance(Analytics analytics) {
    return new TabooAnalytics(analytics);
  }
}

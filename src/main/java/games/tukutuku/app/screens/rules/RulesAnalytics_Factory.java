/*
 * Builds RulesAnalytics by resolving an Analytics from the stored provider in get and passing it
 * to newInstance, which calls the constructor, so each get returns a new object. create wraps a
 * provider.
 */
package games.tukutuku.app.screens.rules;

import dagger.internal.Factory;

import games.tukutuku.app.feature.analytics.Analytics;

import javax.inject.Provider;

public final class RulesAnalytics_Factory implements Factory<RulesAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public RulesAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RulesAnalytics get() {
    return newInstance(analyticsProvider.get());
  }

  public static RulesAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
    return new RulesAnalytics_Factory(analyticsProvider);
  }

  public static RulesAnalytics newInstance(Analytics analytics) {
    return new RulesAnalytics(analytics);
  }
}

/*
 * Produces PlayerListAnalytics by resolving the Analytics provider in get and passing the result
 * to newInstance, which calls the constructor, so every get returns a new object. create builds a
 * factory around a provider without resolving it.
 */
package games.tukutuku.app.screens.playerlist;

import dagger.internal.Factory;

import games.tukutuku.app.feature.analytics.Analytics;

import javax.inject.Provider;

public final class PlayerListAnalytics_Factory implements Factory<PlayerListAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public PlayerListAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PlayerListAnalytics get() {
    return newInstance(analyticsProvider.get());
  }

  public static PlayerListAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
    return new PlayerListAnalytics_Factory(analyticsProvider);
  }

  public static PlayerListAnalytics newInstance(Analytics analytics) {
    return new PlayerListAnalytics(analytics);
  }
}

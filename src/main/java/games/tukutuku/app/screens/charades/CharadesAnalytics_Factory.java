/*
 * Creates CharadesAnalytics objects that wrap an Analytics dependency. create stores the provider,
 * get() resolves an Analytics from it on each call, and newInstance passes it to the
 * CharadesAnalytics constructor.
 */
package games.tukutuku.app.screens.charades;

import dagger.internal.Factory;

import games.tukutuku.app.feature.analytics.Analytics;

import javax.inject.Provider;

public final class CharadesAnalytics_Factory implements Factory<CharadesAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public CharadesAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CharadesAnalytics get() {
    // Each call yields a distinct CharadesAnalytics. Two of them share an Analytics object only if
    // the provider hands back the same one.
    return newInstance(analyticsProvider.get());
  }

  public static CharadesAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
    return new CharadesAnalytics_Factory(analyticsProvider);
  }

  public static CharadesAnalytics newInstance(Analytics analytics) {
    return new CharadesAnalytics(analytics);
  }
}

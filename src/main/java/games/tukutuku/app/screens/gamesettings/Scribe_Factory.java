/*
 * Supplies Scribe instances to Dagger by pulling a CurrentGameStorage from its provider on every
 * get() and handing it to the Scribe constructor through newInstance.
 */
package games.tukutuku.app.screens.gamesettings;

import dagger.internal.Factory;

import games.tukutuku.app.feature.games.CurrentGameStorage;

import javax.inject.Provider;

public final class Scribe_Factory implements Factory<Scribe> {
  private final Provider<CurrentGameStorage> currentGameProvider;

  public Scribe_Factory(Provider<CurrentGameStorage> currentGameProvider) {
    this.currentGameProvider = currentGameProvider;
  }

  @Override
  public Scribe get() {
    return newInstance(currentGameProvider.get());
  }

  public static Scribe_Factory create(Provider<CurrentGameStorage> currentGameProvider) {
    return new Scribe_Factory(currentGameProvider);
  }

  /**
   * Static path that lets a caller already holding a CurrentGameStorage build a Scribe directly,
   * with no provider involved.
   */
  public static Scribe newInstance(CurrentGameStorage currentGame) {
    return new Scribe(currentGame);
  }
}

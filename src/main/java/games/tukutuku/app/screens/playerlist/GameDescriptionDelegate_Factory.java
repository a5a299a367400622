/*
 * Creates GameDescriptionDelegate objects from a Scribe provider. get looks up a Scribe and calls
 * newInstance, which runs the constructor, so each call yields a new delegate; create only wraps
 * the provider.
 */
package games.tukutuku.app.screens.playerlist;

import dagger.internal.Factory;

import games.tukutuku.app.screens.gamesettings.Scribe;

import javax.inject.Provider;

public final class GameDescriptionDelegate_Factory implements Factory<GameDescriptionDelegate> {
  private final Provider<Scribe> scribeProvider;

  public GameDescriptionDelegate_Factory(Provider<Scribe> scribeProvider) {
    this.scribeProvider = scribeProvider;
  }

  @Override
  public GameDescriptionDelegate get() {
    return newInstance(scribeProvider.get());
  }

  public static GameDescriptionDelegate_Factory create(Provider<Scribe> scribeProvider) {
    return new GameDescriptionDelegate_Factory(scribeProvider);
  }

  public static GameDescriptionDelegate newInstance(Scribe scribe) {
    return new GameDescriptionDelegate(scribe);
  }
}

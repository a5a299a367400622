/*
 * Declares the hook through which a component injects fields into a PlayerListActivity.
 */
package games.tukutuku.app.screens.playerlist;

public interface PlayerListActivity_GeneratedInjector {
  void injectPlayerListActivity(PlayerListActivity playerListActivity);
}

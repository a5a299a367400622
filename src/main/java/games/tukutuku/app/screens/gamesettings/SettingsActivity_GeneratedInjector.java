/*
 * Hilt hook that a component implements to inject a SettingsActivity's fields.
 */
package games.tukutuku.app.screens.gamesettings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}

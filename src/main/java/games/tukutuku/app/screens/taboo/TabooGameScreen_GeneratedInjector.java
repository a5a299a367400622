/*
 * Declares the single method a component implements to inject a TabooGameScreen.
 */
package games.tukutuku.app.screens.taboo;

public interface TabooGameScreen_GeneratedInjector {
  void injectTabooGameScreen(TabooGameScreen tabooGameScreen);
}

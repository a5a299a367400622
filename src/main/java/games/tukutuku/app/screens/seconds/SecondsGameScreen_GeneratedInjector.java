/*
 * Declares the single method a component implements to inject a SecondsGameScreen.
 */
package games.tukutuku.app.screens.seconds;

public interface SecondsGameScreen_GeneratedInjector {
  void injectSecondsGameScreen(SecondsGameScreen secondsGameScreen);
}

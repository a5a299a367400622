/*
 * Declares the hook that injects dependencies into a CharadesGameScreen instance.
 */
package games.tukutuku.app.screens.charades;

public interface CharadesGameScreen_GeneratedInjector {
  void injectCharadesGameScreen(CharadesGameScreen charadesGameScreen);
}

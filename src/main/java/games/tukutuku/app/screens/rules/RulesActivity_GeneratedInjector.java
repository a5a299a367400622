/*
 * Declares the hook a component uses to inject fields into a RulesActivity.
 */
package games.tukutuku.app.screens.rules;

public interface RulesActivity_GeneratedInjector {
  void injectRulesActivity(RulesActivity rulesActivity);
}

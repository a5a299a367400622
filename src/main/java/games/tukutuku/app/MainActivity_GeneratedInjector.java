/*
 * Declares one method that supplies injected dependencies to a MainActivity instance.
 */
package games.tukutuku.app;

public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}

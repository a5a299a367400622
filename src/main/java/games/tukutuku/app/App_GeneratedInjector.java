/*
 * Declares one method through which an App instance receives its injected dependencies.
 */
package games.tukutuku.app;

public interface App_GeneratedInjector {
    void injectApp(App app);
}

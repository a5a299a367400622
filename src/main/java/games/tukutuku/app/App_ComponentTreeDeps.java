/*
 * Declares an empty final class that holds no fields, methods or state.
 */
package games.tukutuku.app;

public final class App_ComponentTreeDeps {
}

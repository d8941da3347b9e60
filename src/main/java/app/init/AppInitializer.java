/*
 * Declares a final initializer that adds nothing to BaseInitializer and keeps its constructor.
 */
package app.init;

public final class AppInitializer extends BaseInitializer {
}

/*
 * Declares one method, load, that returns an untyped Object value.
 */
package app.session;

public interface ValueSource {
   Object load();
}

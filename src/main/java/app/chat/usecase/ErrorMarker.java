/*
 * Empty marker interface with no members; ErrorState implements it.
 */
package app.chat.usecase;

public interface ErrorMarker {
}

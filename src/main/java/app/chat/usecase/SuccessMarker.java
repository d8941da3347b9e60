/*
 * Empty marker interface with no members; SuccessState implements it here.
 */
package app.chat.usecase;

public interface SuccessMarker {
}

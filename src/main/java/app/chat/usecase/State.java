/*
 * Empty interface with no members; ErrorFailure and Idle implement it.
 */
package app.chat.usecase;

public interface State {
}

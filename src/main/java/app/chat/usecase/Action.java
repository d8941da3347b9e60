/*
 * Empty interface that declares no members for implementors to supply.
 */
package app.chat.usecase;

public interface Action {
}

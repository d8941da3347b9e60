/*
 * Empty interface with no members; Failure implements it here.
 */
package app.chat.usecase;

public interface Result {
}

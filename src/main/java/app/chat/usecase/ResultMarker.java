/*
 * Empty marker interface with no members; SuccessResult implements it here.
 */
package app.chat.usecase;

public interface ResultMarker {
}

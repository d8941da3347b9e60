/*
 * Empty marker interface with no members, serving only as a common type.
 */
package app.auth.flows;

public interface LoginUiAction {
}

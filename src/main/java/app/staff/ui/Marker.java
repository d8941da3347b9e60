/*
 * Declares an interface with no members, so implementing it adds no behaviour.
 */
package app.staff.ui;

public interface Marker {}

/*
 * Empty marker interface with no members for implementors to supply.
 */
package app.school.usecase;

public interface SyncMarker {
}

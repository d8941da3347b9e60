/*
 * Empty interface with no members for implementors to supply.
 */
package app.school.usecase;

public interface SyncBridge {
}

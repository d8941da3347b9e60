/*
 * Empty interface with no members for implementors to supply.
 */
package app.events;

public interface EventsItem {
}

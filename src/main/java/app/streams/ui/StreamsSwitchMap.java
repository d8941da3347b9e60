/*
 * Declares an abstract class with no members, so it cannot be instantiated itself.
 */
package app.streams.ui;

public abstract class StreamsSwitchMap {
}

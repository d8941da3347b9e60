/*
 * Declares an empty interface with no methods, usable as a marker type.
 */
package util.marker;

public interface ScreenMarker {
}

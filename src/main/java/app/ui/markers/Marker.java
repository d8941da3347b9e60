/*
 * Declares an empty interface that adds no methods to implementers.
 */
package app.ui.markers;

public interface Marker {
}

/*
 * Declares an empty interface that adds no methods to implementers.
 */
package app.streams.ui;

public interface StreamsMarker {
}

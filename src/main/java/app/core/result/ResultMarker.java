/*
 * Empty marker interface; it declares no methods or constants at all.
 */
package app.core.result;

public interface ResultMarker {}

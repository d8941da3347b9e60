/*
 * Declares an empty interface extending kotlin.Function that adds no methods of its own.
 */
package app.functions;

public interface MarkerEleven extends kotlin.Function {
}

/*
 * Declares an empty interface that has no methods and extends no other interface.
 */
package app.markers;

public interface Capability {
}

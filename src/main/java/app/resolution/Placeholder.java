/*
 * Declares an empty interface that has no methods and extends no other interface.
 */
package app.resolution;

public interface Placeholder {
}

package app.resolution;

/**
 * Declares an empty interface that has no methods and extends no other interface.
 */
public interface Sentinel {
}

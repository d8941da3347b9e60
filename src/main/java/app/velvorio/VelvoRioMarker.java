/*
 * Declares an empty interface that puts no requirements on implementers.
 */
package app.velvorio;

public interface VelvoRioMarker {
}

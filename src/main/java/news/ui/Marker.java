/*
 * Declares an empty interface; implementing it adds no methods or behaviour.
 */
package news.ui;

public interface Marker {
}

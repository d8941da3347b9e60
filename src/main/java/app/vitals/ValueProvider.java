/*
 * Declares one method returning a boxed Double, which can therefore be null.
 */
package app.vitals;

public interface ValueProvider {
   Double read();
}

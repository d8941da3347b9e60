/*
 * Declares one flag query that returns a boxed Boolean, so the result can be null.
 */
package app.resolution;

public interface Toggle {
    Boolean isEnabled();
}

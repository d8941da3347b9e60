/*
 * Abstract shape for objects that yield one untyped value on request.
 */
package app.core;

public abstract class ValueSource {

    public abstract Object getValue();
}

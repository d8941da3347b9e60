/*
 * Declares a callable that takes no arguments and returns an Object, typed as a kotlin.Function.
 */
package app.functions;

public interface Function0 extends kotlin.Function {
    Object invoke();
}

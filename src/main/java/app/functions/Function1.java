/*
 * Declares a callable that takes one Object argument and returns an Object, typed as a
 * kotlin.Function.
 */
package app.functions;

public interface Function1 extends kotlin.Function {
    Object invoke(Object p1);
}

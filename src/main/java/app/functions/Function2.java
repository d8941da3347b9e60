/*
 * Declares a callable that takes two Object arguments and returns an Object, typed as a
 * kotlin.Function.
 */
package app.functions;

public interface Function2 extends kotlin.Function {
    Object invoke(Object p1, Object p2);
}

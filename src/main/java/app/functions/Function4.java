/*
 * Declares a callable that takes four Object arguments and returns an Object, typed as a
 * kotlin.Function.
 */
package app.functions;

public interface Function4 extends kotlin.Function {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}

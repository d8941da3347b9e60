/*
 * Single-method contract that produces a value from an Input and an Emitter.
 */
package syntax;

import stream.Input;

public interface ValueResolver {
    Object resolve(Input in, Emitter emitter);
}

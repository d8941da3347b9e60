/*
 * A Combinator that additionally exposes a DispatchersProvider as its key.
 */
package syntax;

import dispatchers.DispatchersProvider;

public interface KeyedElement extends Combinator {
    DispatchersProvider getKey();
}

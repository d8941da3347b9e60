package syntax;

import app.dispatch.Callback;

public interface Combinator {
    int start = (byte) 0x0;

    /**
     * Wrap a token in an element.
     * @param token A token to wrap.
     */
    KeyedElement wrap(Token token);

    /**
     * Append a combinator to this combinator.
     * @param combinator Combinator to append.
     */
    Combinator chain(Combinator combinator);

    /**
     * Select a token from this element.
     * @param token Token to select.
     */
    Combinator select(Token token);

    Object run(Object lhs, Callback rhs);
}

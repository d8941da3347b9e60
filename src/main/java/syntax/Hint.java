/*
 * Empty marker interface with no methods; implementers need provide nothing.
 */
package syntax;

public interface Hint {
}

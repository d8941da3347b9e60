/*
 * Subtype of Symbol that adds no members of its own.
 */
package syntax;

public interface LocalSymbol extends Symbol {

}

package syntax;

/**
 * An abstract symbol.
 */
public interface RemoteSymbol extends Symbol {
}

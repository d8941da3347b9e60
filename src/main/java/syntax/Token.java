/*
 * Empty marker type; Combinator's wrap and select take it as input.
 */
package syntax;

public interface Token {}

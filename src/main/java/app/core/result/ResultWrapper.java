/*
 * Empty abstract class; it declares no members beyond the default constructor.
 */
package app.core.result;

public abstract class ResultWrapper {}

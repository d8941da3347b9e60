/*
 * Empty abstract class with no fields, methods or constructors declared.
 */
package app.core.result;

public abstract class ResultHolder {}

/*
 * Empty abstract base class; Success is its one shown subclass.
 */
package app.core.result;

public abstract class ResultBase {}

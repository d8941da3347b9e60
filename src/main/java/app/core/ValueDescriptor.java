/*
 * Abstract shape for objects that report data, a count and a label.
 */
package app.core;

public abstract class ValueDescriptor {

    public abstract Object getData();

    public abstract int getCount();

    public abstract String getLabel();
}

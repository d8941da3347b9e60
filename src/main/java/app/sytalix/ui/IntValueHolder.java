/*
 * Immutable wrapper for one int value, set in the constructor.
 */
package app.sytalix.ui;

public final class IntValueHolder {
    public final int value;

    public IntValueHolder(int value) {
        this.value = value;
    }
}

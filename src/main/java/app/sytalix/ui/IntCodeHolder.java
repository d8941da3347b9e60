/*
 * Immutable holder for a single int code, set once at construction.
 */
package app.sytalix.ui;

public final class IntCodeHolder {
    public final int code;

    public IntCodeHolder(int code) {
        this.code = code;
    }
}

package app.callbacks;

/**
 * Listener interface for integer value changes.
 */
public interface IntListener {

    /**
     * Called when the integer value changes.
     *
     * @param newValue The new integer value.
     */
    void onChanged(int newValue);

}

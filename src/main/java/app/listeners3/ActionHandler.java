/*
 * Callback that receives the int index of a selected entry.
 */
package app.listeners3;

public interface ActionHandler {

    void onIndexSelected(final int i);
}

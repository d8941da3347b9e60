/*
 * Callback that receives a selected position as an int index.
 */
package app.ui.callbacks;

public interface PositionListener {
    void onIndexSelected(int position);
}

/*
 * Callback interface that receives the index of the selected item.
 */
package classwork;

public interface PageSelectionListener {
    void onItemSelected(int i);
}

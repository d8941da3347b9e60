/*
 * Maps five layout tag strings to their generated layout resource ids, filled once when the class
 * loads.
 */
package app.binding2;

import com.branelor.ruralvista.R;

import java.util.HashMap;

public abstract class LayoutIdLookup {
    /**
     * Each key is "layout/" plus the layout resource name plus "_0". The initial capacity is 5,
     * matching the five entries.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(5);

    static {
        layoutIds.put("layout/selection_dialog_0", R.layout.selection_dialog);
        layoutIds.put("layout/selection_dialog_done_button_0", R.layout.selection_dialog_done_button);
        layoutIds.put("layout/selection_dialog_list_header_0", R.layout.selection_dialog_list_header);
        layoutIds.put("layout/selection_dialog_list_item_0", R.layout.selection_dialog_list_item);
        layoutIds.put("layout/selection_dialog_radio_list_item_0", R.layout.selection_dialog_radio_list_item);
    }
}

/*
 * Maps three data-binding layout tags to their layout resource ids in a static map filled once
 * when the class loads.
 */
package app.databinding;

import com.branelor.ruralvista.R;

import java.util.HashMap;

public abstract class LayoutIdMap {
    public static final HashMap layoutIds;

    static {
        // The initial capacity of 3 matches the number of entries added below.
        layoutIds = new HashMap(3);
        layoutIds.put("layout/filters_dialog_0", R.layout.filters_dialog);
        layoutIds.put("layout/filters_dialog_done_button_0", R.layout.filters_dialog_done_button);
        layoutIds.put("layout/filters_dialog_item_0", R.layout.filters_dialog_item);
    }
}

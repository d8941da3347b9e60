/*
 * Holds a static lookup from layout tag strings to the four staff layout resource ids.
 */
package staff;

import com.branelor.ruralvista.R;

import java.util.HashMap;

public abstract class StaffLayoutIdMap {
    // Maps layout tag keys to their layout resources.
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(4);

    static {
        // Each key is the layout name prefixed with layout/ and suffixed with _0; get on any other
        // key returns null.
        layoutIdMap.put("layout/staff_detail_button_0", R.layout.staff_detail_button);
        layoutIdMap.put("layout/staff_detail_element_0", R.layout.staff_detail_element);
        layoutIdMap.put("layout/staff_fragment_0", R.layout.staff_fragment);
        layoutIdMap.put("layout/staff_list_item_0", R.layout.staff_list_item);
    }
}

package staff;

import com.branelor.ruralvista.R;

import java.util.HashMap;

import app.labels.EnumLabels;

public abstract class StaffLayoutIdMap {
    // Maps layout tag keys to their layout resources.
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(4);

    static {
        EnumLabels.putIndexedKeys(R.layout.staff_detail_button, layoutIdMap, "layout/staff_detail_button_0",
                R.layout.staff_detail_element, "layout/staff_detail_element_0",
                R.layout.staff_fragment, "layout/staff_fragment_0",
                R.layout.staff_list_item, "layout/staff_list_item_0");
    }
}

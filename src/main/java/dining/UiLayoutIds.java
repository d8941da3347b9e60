package dining;

import com.branelor.ruralvista.R;

import java.util.HashMap;

/** Layout tag to layout id lookup of the dining module's data binder mapper. */
public abstract class UiLayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(2);

    static {
        layoutIds.put("layout/dining_fragment_0", R.layout.dining_fragment);
        layoutIds.put("layout/dining_list_item_0", R.layout.dining_list_item);
    }
}

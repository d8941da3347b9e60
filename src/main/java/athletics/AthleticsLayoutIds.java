package athletics;

import com.branelor.ruralvista.R;

import java.util.HashMap;

/** Layout tag to layout id lookup of the athletics module's data binder mapper. */
public abstract class AthleticsLayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(2);

    static {
        layoutIds.put("layout/athletics_fragment_0", R.layout.athletics_fragment);
        layoutIds.put("layout/athletics_list_item_0", R.layout.athletics_list_item);
    }
}

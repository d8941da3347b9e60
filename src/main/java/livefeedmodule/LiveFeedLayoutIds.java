package livefeedmodule;

import com.branelor.ruralvista.R;

import java.util.HashMap;

/** Layout tag to layout id lookup of the live feed module's data binder mapper. */
public abstract class LiveFeedLayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(2);

    static {
        layoutIds.put("layout/live_feed_fragment_0", R.layout.live_feed_fragment);
        layoutIds.put("layout/live_feed_list_item_0", R.layout.live_feed_list_item);
    }
}

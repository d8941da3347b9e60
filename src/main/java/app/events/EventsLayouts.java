/*
 * Static table from layout tag strings to generated layout resource IDs, filled once when the
 * class loads.
 */
package app.events;

import java.util.HashMap;

public abstract class EventsLayouts {
    public static final HashMap<String,Integer> layoutIds = new HashMap<String,Integer>(2);

    static {
        layoutIds.put(("layout/events_fragment_0"), com.branelor.ruralvista.R.layout.events_fragment);
        layoutIds.put(("layout/events_list_item_0"), com.branelor.ruralvista.R.layout.events_list_item);
    }
}

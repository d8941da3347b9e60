/*
 * Maps layout key strings to the matching generated layout resource ids for five stream screens
 * and list items. The map is built once when the class loads, and a key not listed, including one
 * without the _0 suffix, looks up as null.
 */
package app.streams.ui;

import com.branelor.ruralvista.R;

import java.util.HashMap;

public abstract class StreamLayoutIds {
    public static final HashMap LAYOUT_IDS;

    static {
        HashMap<String, Integer> ids = new HashMap<>(5);
        ids.put("layout/announcement_detail_fragment_0", R.layout.announcement_detail_fragment);
        ids.put("layout/announcement_stream_list_item_0", R.layout.announcement_stream_list_item);
        ids.put("layout/assessment_stream_list_item_0", R.layout.assessment_stream_list_item);
        ids.put("layout/assignment_stream_list_item_0", R.layout.assignment_stream_list_item);
        ids.put("layout/streams_fragment_0", R.layout.streams_fragment);
        LAYOUT_IDS = ids;
    }
}

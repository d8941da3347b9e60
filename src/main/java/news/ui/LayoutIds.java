/*
 * Maps data-binding layout tag strings of the form "layout/<name>_0" to the layout resource ids of
 * three news layouts.
 */
package news.ui;

import com.branelor.ruralvista.R;

import java.util.HashMap;

public abstract class LayoutIds {

    public static final HashMap layoutIds;

    static {
        layoutIds = new HashMap(3);
        layoutIds.put("layout/news_detail_dialog_fragment_0", R.layout.news_detail_dialog_fragment);
        layoutIds.put("layout/news_fragment_0", R.layout.news_fragment);
        layoutIds.put("layout/news_list_item_0", R.layout.news_list_item);
    }
}

/*
 * A static map from data binding layout tags to the app's layout resource ids, filled once when
 * the class loads.
 */
package app.lookup;

import com.branelor.ruralvista.R;

import java.util.HashMap;

/** Layout tag to layout id lookup of the app module's data binder mapper. */
public abstract class AppLayoutIdLookup {
    /**
     * The initial capacity of 13 matches the thirteen tags put below.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(13);

    static {
        // Each key is "layout/", then the layout's file name, then "_0". For example,
        // "layout/home_fragment_0" looks up R.layout.home_fragment.
        layoutIds.put("layout/empty_fragment_0", R.layout.empty_fragment);
        layoutIds.put("layout/events_home_feed_list_item_0", R.layout.events_home_feed_list_item);
        layoutIds.put("layout/events_home_feed_see_all_item_0", R.layout.events_home_feed_see_all_item);
        layoutIds.put("layout/home_feed_list_live_feed_item_0", R.layout.home_feed_list_live_feed_item);
        layoutIds.put("layout/home_feed_list_news_item_0", R.layout.home_feed_list_news_item);
        layoutIds.put("layout/home_fragment_0", R.layout.home_fragment);
        layoutIds.put("layout/main_activity_0", R.layout.main_activity);
        layoutIds.put("layout/my_organizations_menu_item_0", R.layout.my_organizations_menu_item);
        layoutIds.put("layout/schools_menu_bottom_sheet_dialog_0", R.layout.schools_menu_bottom_sheet_dialog);
        layoutIds.put("layout/schools_menu_fragment_0", R.layout.schools_menu_fragment);
        layoutIds.put("layout/schools_menu_item_0", R.layout.schools_menu_item);
        layoutIds.put("layout/schools_menu_subscribe_item_0", R.layout.schools_menu_subscribe_item);
        layoutIds.put("layout/sections_menu_fragment_0", R.layout.sections_menu_fragment);
    }
}

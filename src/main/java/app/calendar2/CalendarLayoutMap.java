/*
 * Maps layout tag strings to layout resource ids for the three calendar layouts, filled once when
 * the class is loaded.
 */
package app.calendar2;

import com.branelor.ruralvista.R;

import java.util.HashMap;

public abstract class CalendarLayoutMap {

    public static final HashMap layoutIds;

    static {
        HashMap hashMap = new HashMap(3);
        hashMap.put("layout/calendar_day_item_0", R.layout.calendar_day_item);
        hashMap.put("layout/calendar_month_item_0", R.layout.calendar_month_item);
        hashMap.put("layout/calendar_view_0", R.layout.calendar_view);
        layoutIds = hashMap;
    }
}

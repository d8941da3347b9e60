/*
 * Maps each data-binding root tag of the settings module to its layout resource id. The map is
 * filled once, when the class loads. Keys take the form "layout/<layout name>_0", so a lookup by a
 * root view's tag returns the matching layout, and an unlisted tag returns null.
 */
package settings;

import com.branelor.ruralvista.R;

import java.util.HashMap;

/** The settings module's layouts by their data-binding root tag. */
public abstract class SettingsLayoutLookup {

  /**
   * Sized for the six entries that the static block puts.
   */
  public static final HashMap<String, Integer> layouts = new HashMap<>(6);

  static {
    layouts.put("layout/announcements_notifications_fragment_0", R.layout.announcements_notifications_fragment);
    layouts.put("layout/messages_notifications_fragment_0", R.layout.messages_notifications_fragment);
    layouts.put("layout/notifications_settings_fragment_0", R.layout.notifications_settings_fragment);
    layouts.put("layout/settings_fragment_0", R.layout.settings_fragment);
    layouts.put("layout/timezone_list_fragment_0", R.layout.timezone_list_fragment);
    layouts.put("layout/timezone_list_item_0", R.layout.timezone_list_item);
  }

}

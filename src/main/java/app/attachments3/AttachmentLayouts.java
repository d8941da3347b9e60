/*
 * Builds, once when the class is loaded, a static map from keys of the form "layout/<name>_0" to
 * the matching Android layout resource IDs, boxed as Integer.
 */
package app.attachments3;


import com.branelor.ruralvista.R;

import java.util.HashMap;

public abstract class AttachmentLayouts {
   public static final HashMap layoutNames;


   static {
      // Capacity 6 rounds up to a table of 8 with a resize threshold of 6, so all six entries fit
      // without a rehash.
      int capacity = 6;
      HashMap map = new HashMap(capacity);
      layoutNames = map;
      map.put("layout/attachment_dialog_fragment_0", Integer.valueOf(R.layout.attachment_dialog_fragment));
      map.put("layout/attachment_viewer_fragment_0", Integer.valueOf(R.layout.attachment_viewer_fragment));
      map.put("layout/expandable_attachment_list_0", Integer.valueOf(R.layout.expandable_attachment_list));
      map.put("layout/expandable_attachment_list_item_0", Integer.valueOf(R.layout.expandable_attachment_list_item));
      map.put("layout/google_drive_link_dialog_fragment_0", Integer.valueOf(R.layout.google_drive_link_dialog_fragment));
      layoutNames.put("layout/insert_link_dialog_fragment_0", Integer.valueOf(R.layout.insert_link_dialog_fragment));
   }
}

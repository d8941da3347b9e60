/*
 * One-entry static table from the combined feed layout tag to its R.layout id.
 */
package app.media.feed;

import com.branelor.ruralvista.R;

import java.util.HashMap;

public abstract class CombinedFeedLayoutIds {
   public static final HashMap layoutIds;

   static {
      HashMap ids = new HashMap(1);
      layoutIds = ids;
      ids.put("layout/combined_feed_fragment_0", R.layout.combined_feed_fragment);
   }
}

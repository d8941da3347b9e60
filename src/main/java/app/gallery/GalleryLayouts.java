/*
 * Static lookup from layout tag strings to generated layout resource IDs, populated once at class
 * load.
 */
package app.gallery;

import java.util.HashMap;

public abstract class GalleryLayouts {
    public static final HashMap<String,Integer> layoutIds = new HashMap<String,Integer>(2);

    static {
        layoutIds.put(("layout/gallery_activity_0"), com.branelor.ruralvista.R.layout.gallery_activity);
        layoutIds.put(("layout/gallery_item_0"), com.branelor.ruralvista.R.layout.gallery_item);
    }
}

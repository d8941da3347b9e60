/*
 * Maps the data-binding tags of the image editor's four layouts to their layout resource ids. The
 * map is filled once, in the static block, when the class loads; a tag has the form
 * "layout/<name>_0".
 */
package editorlayouts;

import java.util.HashMap;

public abstract class ImageEditorLayouts {
    public static final HashMap<String,Integer> layoutIds = new HashMap<String,Integer>(4);

    static {
        layoutIds.put(("layout/activity_image_editor_0"), com.branelor.ruralvista.R.layout.activity_image_editor);
        layoutIds.put(("layout/empty_position_item_0"), com.branelor.ruralvista.R.layout.empty_position_item);
        layoutIds.put(("layout/fragment_choose_input_photo_0"), com.branelor.ruralvista.R.layout.fragment_choose_input_photo);
        layoutIds.put(("layout/image_item_0"), com.branelor.ruralvista.R.layout.image_item);
    }
}

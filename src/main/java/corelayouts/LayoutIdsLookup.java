/*
 * Maps a layout's data-binding tag to its layout resource id; the ten entries go in once, when the
 * class first loads. A lookup with a tag such as "layout/item_bread_crumb_0" gives
 * R.layout.item_bread_crumb, and any tag not put here gives null.
 */
package corelayouts;

import com.branelor.ruralvista.R;

import java.util.HashMap;

/** Layout tag to layout id lookup of the core UI module's data binder mapper. */
public abstract class LayoutIdsLookup {
    /**
     * The initial capacity of 10 matches the ten tags the static block puts in.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(10);

    static {
        // Each key is "layout/" plus the layout's name plus "_0", so a lookup must use exactly
        // that form to find the id.
        layoutIds.put("layout/branelor_switch_0", R.layout.branelor_switch);
        layoutIds.put("layout/download_progress_button_0", R.layout.download_progress_button);
        layoutIds.put("layout/fragment_add_document_dialog_0", R.layout.fragment_add_document_dialog);
        layoutIds.put("layout/fragment_insert_link_dialog_0", R.layout.fragment_insert_link_dialog);
        layoutIds.put("layout/fragment_insert_url_dialog_0", R.layout.fragment_insert_url_dialog);
        layoutIds.put("layout/have_question_view_0", R.layout.have_question_view);
        layoutIds.put("layout/instructions_dialog_0", R.layout.instructions_dialog);
        layoutIds.put("layout/item_bread_crumb_0", R.layout.item_bread_crumb);
        layoutIds.put("layout/progress_indicator_dialog_0", R.layout.progress_indicator_dialog);
        layoutIds.put("layout/webview_fragment_0", R.layout.webview_fragment);
    }
}

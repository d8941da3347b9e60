/*
 * Maps each documents layout's binding tag to its layout resource id, filled once in a static
 * block when the class loads.
 */
package documents2;

import com.branelor.ruralvista.R;

import java.util.HashMap;

/** The documents module's layouts by their binding tag (what its DataBinderMapperImpl.getLayoutId looks up). */
public abstract class DocumentsBindingMapper {
    /**
     * Each tag is the layout's name with a "layout/" prefix and a "_0" suffix; for example
     * "layout/documents_fragment_0" gives R.layout.documents_fragment.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(7);

    static {
        layoutIds.put("layout/document_details_fragment_0", R.layout.document_details_fragment);
        layoutIds.put("layout/document_preview_fragment_0", R.layout.document_preview_fragment);
        layoutIds.put("layout/documents_download_dialog_fragment_0", R.layout.documents_download_dialog_fragment);
        layoutIds.put("layout/documents_file_item_0", R.layout.documents_file_item);
        layoutIds.put("layout/documents_folder_item_0", R.layout.documents_folder_item);
        layoutIds.put("layout/documents_fragment_0", R.layout.documents_fragment);
        layoutIds.put("layout/documents_interaction_dialog_0", R.layout.documents_interaction_dialog);
    }
}

/*
 * Static table that pairs the form screens' layout resource ids with their data-binding tag
 * strings, filled once when the class is loaded. Six calls to EnumLabels.putIndexedKeys each pass
 * the shared map and four layout ids with their tags, covering 24 layouts in all.
 */
package app.sytalix.ui;

import app.labels.EnumLabels;

import com.branelor.ruralvista.R;

import java.util.HashMap;

public abstract class LayoutIdMap {
    /**
     * Capacity 24 matches the 24 layouts: HashMap rounds it up to a 32-slot table whose 0.75 load
     * threshold is 24 entries, so filling it causes no resize.
     */
    public static final HashMap layoutIds = new HashMap<>(24);

    static {
        // The argument order is the first layout id, then the map, then that id's tag, then three
        // more id and tag pairs. Each tag is "layout/" plus the layout's resource name plus "_0",
        // the form data binding uses for a layout root's tag.
        EnumLabels.putIndexedKeys(R.layout.esignature_disclosure_agreement_fragment, layoutIds,
                "layout/esignature_disclosure_agreement_fragment_0", R.layout.esignature_email_validation,
                "layout/esignature_email_validation_0", R.layout.footer_element_item, "layout/footer_element_item_0",
                R.layout.form_empty_item, "layout/form_empty_item_0");
        EnumLabels.putIndexedKeys(R.layout.form_question_date_item, layoutIds, "layout/form_question_date_item_0",
                R.layout.form_question_date_time_item, "layout/form_question_date_time_item_0",
                R.layout.form_question_email_item, "layout/form_question_email_item_0",
                R.layout.form_question_esignature_item, "layout/form_question_esignature_item_0");
        EnumLabels.putIndexedKeys(R.layout.form_question_file_upload, layoutIds, "layout/form_question_file_upload_0",
                R.layout.form_question_multiple_option_item, "layout/form_question_multiple_option_item_0",
                R.layout.form_question_multiple_select_item, "layout/form_question_multiple_select_item_0",
                R.layout.form_question_phone_item, "layout/form_question_phone_item_0");
        EnumLabels.putIndexedKeys(R.layout.form_question_scale_option_item, layoutIds, "layout/form_question_scale_option_item_0",
                R.layout.form_question_single_option_item, "layout/form_question_single_option_item_0",
                R.layout.form_question_single_select_item, "layout/form_question_single_select_item_0",
                R.layout.form_question_text_item, "layout/form_question_text_item_0");
        EnumLabels.putIndexedKeys(R.layout.form_question_time_item, layoutIds, "layout/form_question_time_item_0",
                R.layout.form_section_element_item, "layout/form_section_element_item_0",
                R.layout.form_v2_details_fragment, "layout/form_v2_details_fragment_0",
                R.layout.forms_attachment_list_item, "layout/forms_attachment_list_item_0");
        EnumLabels.putIndexedKeys(R.layout.multiple_option_list_item, layoutIds, "layout/multiple_option_list_item_0",
                R.layout.multiple_selection_item, "layout/multiple_selection_item_0", R.layout.single_option_list_item,
                "layout/single_option_list_item_0", R.layout.single_selection_item, "layout/single_selection_item_0");
    }
}

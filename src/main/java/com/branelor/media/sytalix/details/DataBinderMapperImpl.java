/*
 * Binds the 24 form-details layouts to their binding classes: the e-signature screens, each
 * question type, the section and footer rows, attachments and option lists. A layout id is first
 * translated to a local number through layoutIds. The root view's tag is then checked against the
 * one string allowed for that number, and only then is the binding built; a missing or wrong tag
 * throws. getLayoutId runs the reverse lookup from tag to id through LayoutIdMap.
 * collectDependencies names the attachments, core and base adapters mappers this module builds on.
 */
package com.branelor.media.sytalix.details;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import util.HashCombiner;

import com.branelor.ruralvista.R;

import java.util.ArrayList;
import java.util.List;

import app.sytalix.ui.LayoutIdMap;

import app.binding3.QuestionFormBinding;
import app.binding3.OptOutBinding;
import app.binding3.RadioQuestionBinding;
import app.binding3.EmailValidationBinding;
import app.binding3.CounterFieldBinding;
import app.binding3.PrivacyFooterBinding;
import app.binding3.TimeFieldBinding;
import app.binding3.ContainerBinding;
import app.binding3.ExpandableFieldBinding;
import app.binding3.DateFieldBinding;
import app.binding3.FormV2DetailsBindingImpl;
import app.binding3.DateQuestionBindingImpl;
import app.binding3.AttachmentItemBindingImpl;
import app.binding3.TextQuestionBindingImpl;
import app.binding3.CheckboxItemBindingImpl;
import app.binding3.SignatureQuestionBindingImpl;
import app.binding3.CheckboxCardBinding;
import app.binding3.AttachmentsFormBinding;
import app.binding3.RadioOptionImpl;
import app.binding3.DropdownListFormBinding;
import app.binding3.RadioRowImpl;
import app.binding3.RecyclerSectionImpl;
import app.binding3.TextInputCounterImpl;
import app.binding3.SliderImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The initial capacity of 24 matches the 24 entries put in the static block.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(24);

    static {
        // Local numbers run from 1 to 24 in alphabetical order of layout name, and each must equal
        // a case label in getDataBinder. Giving a layout a different number sends it to another
        // case, whose tag check then throws.
        layoutIds.put(R.layout.esignature_disclosure_agreement_fragment, 1);
        layoutIds.put(R.layout.esignature_email_validation, 2);
        layoutIds.put(R.layout.footer_element_item, 3);
        layoutIds.put(R.layout.form_empty_item, 4);
        layoutIds.put(R.layout.form_question_date_item, 5);
        layoutIds.put(R.layout.form_question_date_time_item, 6);
        layoutIds.put(R.layout.form_question_email_item, 7);
        layoutIds.put(R.layout.form_question_esignature_item, 8);
        layoutIds.put(R.layout.form_question_file_upload, 9);
        layoutIds.put(R.layout.form_question_multiple_option_item, 10);
        layoutIds.put(R.layout.form_question_multiple_select_item, 11);
        layoutIds.put(R.layout.form_question_phone_item, 12);
        layoutIds.put(R.layout.form_question_scale_option_item, 13);
        layoutIds.put(R.layout.form_question_single_option_item, 14);
        layoutIds.put(R.layout.form_question_single_select_item, 15);
        layoutIds.put(R.layout.form_question_text_item, 16);
        layoutIds.put(R.layout.form_question_time_item, 17);
        layoutIds.put(R.layout.form_section_element_item, 18);
        layoutIds.put(R.layout.form_v2_details_fragment, 19);
        layoutIds.put(R.layout.forms_attachment_list_item, 20);
        layoutIds.put(R.layout.multiple_option_list_item, 21);
        layoutIds.put(R.layout.multiple_selection_item, 22);
        layoutIds.put(R.layout.single_option_list_item, 23);
        layoutIds.put(R.layout.single_selection_item, 24);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an id not put in the static block. A 0 falls through to
        // the final null, and the view is never read.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // Every handled layout needs a tagged root. The tag is read only after the layout is
            // known to be handled here.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag exactly, suffix included. It either builds the binding
            // from the view or throws with a message that HashCombiner.formatMessage makes from a
            // fixed prefix and the tag.
            switch (localizedLayoutId) {
                case 1:
                    // Example: R.layout.esignature_disclosure_agreement_fragment gives 1, and the
                    // tag layout/esignature_disclosure_agreement_fragment_0 returns an
                    // OptOutBinding. If that view carries layout/esignature_email_validation_0
                    // instead, the call throws rather than returning the other binding.
                    if ("layout/esignature_disclosure_agreement_fragment_0".equals(tag)) {
                        return new OptOutBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for esignature_disclosure_agreement_fragment is invalid. Received: ", tag));
                case 2:
                    if ("layout/esignature_email_validation_0".equals(tag)) {
                        return new EmailValidationBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for esignature_email_validation is invalid. Received: ", tag));
                case 3:
                    if ("layout/footer_element_item_0".equals(tag)) {
                        return new PrivacyFooterBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for footer_element_item is invalid. Received: ", tag));
                case 4:
                    if ("layout/form_empty_item_0".equals(tag)) {
                        // The form_empty_item layout is bound by ContainerBinding. Binding class
                        // names here do not follow the layout names, so the pairing in each case
                        // must move with its layout.
                        return new ContainerBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for form_empty_item is invalid. Received: ", tag));
                case 5:
                    if ("layout/form_question_date_item_0".equals(tag)) {
                        return new DateFieldBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for form_question_date_item is invalid. Received: ", tag));
                case 6:
                    if ("layout/form_question_date_time_item_0".equals(tag)) {
                        // Date-only and date-time layouts use separate classes: DateFieldBinding
                        // for 5 and DateQuestionBindingImpl for 6.
                        return new DateQuestionBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for form_question_date_time_item is invalid. Received: ", tag));
                case 7:
                    if ("layout/form_question_email_item_0".equals(tag)) {
                        // The email layout is bound by TextQuestionBindingImpl and the phone
                        // layout, case 12, by TextInputCounterImpl. The plain text layout, case
                        // 16, uses CounterFieldBinding.
                        return new TextQuestionBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for form_question_email_item is invalid. Received: ", tag));
                case 8:
                    if ("layout/form_question_esignature_item_0".equals(tag)) {
                        // The e-signature question row, case 8, uses SignatureQuestionBindingImpl.
                        // This is separate from the disclosure and email validation screens in
                        // cases 1 and 2.
                        return new SignatureQuestionBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for form_question_esignature_item is invalid. Received: ", tag));
                case 9:
                    if ("layout/form_question_file_upload_0".equals(tag)) {
                        return new AttachmentsFormBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for form_question_file_upload is invalid. Received: ", tag));
                case 10:
                    if ("layout/form_question_multiple_option_item_0".equals(tag)) {
                        // The multiple option question uses DropdownListFormBinding and the
                        // multiple select question uses RecyclerSectionImpl. The single option and
                        // single select questions, cases 14 and 15, use QuestionFormBinding and
                        // RadioQuestionBinding.
                        return new DropdownListFormBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for form_question_multiple_option_item is invalid. Received: ", tag));
                case 11:
                    if ("layout/form_question_multiple_select_item_0".equals(tag)) {
                        return new RecyclerSectionImpl(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for form_question_multiple_select_item is invalid. Received: ", tag));
                case 12:
                    if ("layout/form_question_phone_item_0".equals(tag)) {
                        return new TextInputCounterImpl(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for form_question_phone_item is invalid. Received: ", tag));
                case 13:
                    if ("layout/form_question_scale_option_item_0".equals(tag)) {
                        // Scale questions get SliderImpl; case 13 is the only slider binding in
                        // this map.
                        return new SliderImpl(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for form_question_scale_option_item is invalid. Received: ", tag));
                case 14:
                    if ("layout/form_question_single_option_item_0".equals(tag)) {
                        return new QuestionFormBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for form_question_single_option_item is invalid. Received: ", tag));
                case 15:
                    if ("layout/form_question_single_select_item_0".equals(tag)) {
                        return new RadioQuestionBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for form_question_single_select_item is invalid. Received: ", tag));
                case 16:
                    if ("layout/form_question_text_item_0".equals(tag)) {
                        return new CounterFieldBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for form_question_text_item is invalid. Received: ", tag));
                case 17:
                    if ("layout/form_question_time_item_0".equals(tag)) {
                        return new TimeFieldBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for form_question_time_item is invalid. Received: ", tag));
                case 18:
                    if ("layout/form_section_element_item_0".equals(tag)) {
                        return new ExpandableFieldBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for form_section_element_item is invalid. Received: ", tag));
                case 19:
                    if ("layout/form_v2_details_fragment_0".equals(tag)) {
                        // Example: R.layout.form_v2_details_fragment gives 19, and a root tagged
                        // layout/form_v2_details_fragment_0 yields a FormV2DetailsBindingImpl.
                        return new FormV2DetailsBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for form_v2_details_fragment is invalid. Received: ", tag));
                case 20:
                    if ("layout/forms_attachment_list_item_0".equals(tag)) {
                        return new AttachmentItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for forms_attachment_list_item is invalid. Received: ", tag));
                case 21:
                    if ("layout/multiple_option_list_item_0".equals(tag)) {
                        // Cases 21 to 24 are the list and selection item layouts.
                        // CheckboxItemBindingImpl and CheckboxCardBinding serve the multiple
                        // variants, and RadioOptionImpl and RadioRowImpl serve the single ones.
                        return new CheckboxItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for multiple_option_list_item is invalid. Received: ", tag));
                case 22:
                    if ("layout/multiple_selection_item_0".equals(tag)) {
                        return new CheckboxCardBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for multiple_selection_item is invalid. Received: ", tag));
                case 23:
                    if ("layout/single_option_list_item_0".equals(tag)) {
                        return new RadioOptionImpl(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for single_option_list_item is invalid. Received: ", tag));
                case 24:
                    if ("layout/single_selection_item_0".equals(tag)) {
                        return new RadioRowImpl(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for single_selection_item is invalid. Received: ", tag));
                default:
                    // Reached only by a number the map never stores, since the cases cover 1
                    // through 24.
                    return null;
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // No layout here is bound from several root views. An empty array, an unknown layout or a
        // tagged first view all give null; only a handled layout with an untagged first view
        // throws.
        if (view.length == 0 || layoutIds.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Values from LayoutIdMap.layoutIds are cast to Integer. A null tag and a tag not in the
        // map both return 0.
        Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
        if (tmpVal != null) {
            return tmpVal.intValue();
        }
        return 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Each call builds fresh mapper instances; the capacity of 3 equals the number added.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.attachments.DataBinderMapperImpl());
        result.add(new com.branelor.core.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR id is named here; every id maps to null.
        return null;
    }
}

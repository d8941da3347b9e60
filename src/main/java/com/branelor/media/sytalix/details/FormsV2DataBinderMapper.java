package com.branelor.media.sytalix.details;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.AttachmentItemBindingImpl;
import app.binding3.CheckboxCardBinding;
import app.binding3.CheckboxItemBindingImpl;
import app.binding3.CounterFieldBinding;
import app.binding3.DateFieldBinding;
import app.binding3.DateQuestionBindingImpl;
import app.binding3.DropdownListFormBinding;
import app.binding3.EmailValidationBinding;
import app.binding3.ExpandableFieldBinding;
import app.binding3.FileUploadQuestionBindingImpl;
import app.binding3.FormV2DetailsBindingImpl;
import app.binding3.OptOutBinding;
import app.binding3.PrivacyFooterBinding;
import app.binding3.QuestionFormBinding;
import app.binding3.RadioOptionImpl;
import app.binding3.RadioQuestionBinding;
import app.binding3.RadioRowImpl;
import app.binding3.RecyclerSectionImpl;
import app.binding3.SignatureQuestionBindingImpl;
import app.binding3.SliderImpl;
import app.binding3.TextInputCounterImpl;
import app.binding3.TextQuestionBindingImpl;
import app.binding3.TimeFieldBinding;

import com.branelor.ruralvista.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The built part of this module's data binder mapper ({@code DataBinderMapperImpl}, still kept out: it reaches the
 * layout-tag table {@code app.sytalix.ui.LayoutIdMap} over the kept-out {@code app.labels.EnumLabels}): the form
 * screen and its rows (the file-upload row's through {@link FileUploadQuestionBindingImpl}, its own still kept out),
 * the e-signature's disclosure agreement ({@link OptOutBinding}) and e-mail check ({@link EmailValidationBinding}).
 */
public class FormsV2DataBinderMapper extends DataBinderMapper {
    private static final String[] NAMES = {
            "form_v2_details_fragment", "footer_element_item", "form_section_element_item", "form_question_text_item",
            "form_question_email_item", "form_question_phone_item", "form_question_single_option_item",
            "form_question_single_select_item", "form_question_multiple_option_item", "form_question_multiple_select_item",
            "form_question_scale_option_item", "form_question_date_item", "form_question_time_item",
            "form_question_date_time_item", "form_question_esignature_item", "forms_attachment_list_item",
            "multiple_option_list_item", "multiple_selection_item", "single_option_list_item", "single_selection_item",
            "form_question_file_upload", "esignature_disclosure_agreement_fragment", "esignature_email_validation"
    };
    private static final int[] LAYOUTS = {
            R.layout.form_v2_details_fragment, R.layout.footer_element_item, R.layout.form_section_element_item,
            R.layout.form_question_text_item, R.layout.form_question_email_item, R.layout.form_question_phone_item,
            R.layout.form_question_single_option_item, R.layout.form_question_single_select_item,
            R.layout.form_question_multiple_option_item, R.layout.form_question_multiple_select_item,
            R.layout.form_question_scale_option_item, R.layout.form_question_date_item, R.layout.form_question_time_item,
            R.layout.form_question_date_time_item, R.layout.form_question_esignature_item,
            R.layout.forms_attachment_list_item, R.layout.multiple_option_list_item, R.layout.multiple_selection_item,
            R.layout.single_option_list_item, R.layout.single_selection_item, R.layout.form_question_file_upload,
            R.layout.esignature_disclosure_agreement_fragment, R.layout.esignature_email_validation
    };
    public static final SparseIntArray layoutIds = new SparseIntArray(LAYOUTS.length);
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<>(LAYOUTS.length);

    static {
        for (int i = 0; i < LAYOUTS.length; i++) {
            layoutIds.put(LAYOUTS[i], i + 1);
            tagLayoutIds.put("layout/" + NAMES[i] + "_0", LAYOUTS[i]);
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int layoutIndex = layoutIds.get(layoutId);
        if (layoutIndex <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        String name = NAMES[layoutIndex - 1];
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        switch (layoutIndex) {
            case 1: return new FormV2DetailsBindingImpl(view);
            case 2: return new PrivacyFooterBinding(view);
            case 3: return new ExpandableFieldBinding(view);
            case 4: return new CounterFieldBinding(view);
            case 5: return new TextQuestionBindingImpl(view);
            case 6: return new TextInputCounterImpl(view);
            case 7: return new QuestionFormBinding(view);
            case 8: return new RadioQuestionBinding(view);
            case 9: return new DropdownListFormBinding(view);
            case 10: return new RecyclerSectionImpl(view);
            case 11: return new SliderImpl(view);
            case 12: return new DateFieldBinding(view);
            case 13: return new TimeFieldBinding(view);
            case 14: return new DateQuestionBindingImpl(view);
            case 15: return new SignatureQuestionBindingImpl(view);
            case 16: return new AttachmentItemBindingImpl(view);
            case 17: return new CheckboxItemBindingImpl(view);
            case 18: return new CheckboxCardBinding(view);
            case 19: return new RadioOptionImpl(view);
            case 20: return new RadioRowImpl(view);
            case 21: return new FileUploadQuestionBindingImpl(view);
            case 22: return new OptOutBinding(view);
            default: return new EmailValidationBinding(view);
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : tagLayoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.attachments.DataBinderMapperImpl());
        result.add(new com.branelor.core.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

package com.branelor.media.sytalix.details;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.EmailValidationBinding;
import app.binding3.OptOutBinding;

import com.branelor.ruralvista.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The e-signature screens' part of this module's data binder mapper ({@code DataBinderMapperImpl}, still kept out):
 * the disclosure agreement ({@link OptOutBinding}) and the e-mail check ({@link EmailValidationBinding}).
 */
public class ESignatureDataBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_DISCLOSURE = 1;
    private static final int LAYOUT_EMAIL_VALIDATION = 2;

    public static final SparseIntArray layoutIds = new SparseIntArray(2);
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<>(2);

    static {
        layoutIds.put(R.layout.esignature_disclosure_agreement_fragment, LAYOUT_DISCLOSURE);
        layoutIds.put(R.layout.esignature_email_validation, LAYOUT_EMAIL_VALIDATION);
        tagLayoutIds.put("layout/esignature_disclosure_agreement_fragment_0", R.layout.esignature_disclosure_agreement_fragment);
        tagLayoutIds.put("layout/esignature_email_validation_0", R.layout.esignature_email_validation);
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
        if (layoutIndex == LAYOUT_DISCLOSURE) {
            if ("layout/esignature_disclosure_agreement_fragment_0".equals(tag)) {
                return new OptOutBinding(view);
            }
            throw new IllegalArgumentException("The tag for esignature_disclosure_agreement_fragment is invalid. Received: " + tag);
        }
        if ("layout/esignature_email_validation_0".equals(tag)) {
            return new EmailValidationBinding(view);
        }
        throw new IllegalArgumentException("The tag for esignature_email_validation is invalid. Received: " + tag);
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
        return Collections.singletonList(new com.branelor.core.ui.DataBinderMapperImpl());
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

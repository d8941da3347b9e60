/*
 * Maps the single forms fragment layout to a FormsFragmentBinding after checking the root view's
 * tag. getLayoutId maps tag strings back to layout ids through FormsLayouts. collectDependencies
 * lists the filters, core and base adapters mappers that the forms code draws on.
 */
package com.branelor.media.forms.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.forms4.FormsFragmentBinding;

import util.HashCombiner;

import com.branelor.ruralvista.R;

import java.util.ArrayList;
import java.util.List;

import forms.FormsLayouts;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds one entry: R.layout.forms_fragment maps to 1. Any other id reads as 0 and is not
     * handled.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.forms_fragment, 1);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        FormsFragmentBinding formsFragmentBinding;
        // Example: a layout id outside the map gives 0, and the method returns null without
        // touching the view. R.layout.forms_fragment with the tag layout/forms_fragment_0 yields a
        // binding, and any other non-null tag throws.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (localizedLayoutId == 1) {
                if ("layout/forms_fragment_0".equals(tag)) {
                    formsFragmentBinding = new FormsFragmentBinding(view);
                } else {
                    throw new IllegalArgumentException(HashCombiner.formatMessage("The tag for forms_fragment is invalid. Received: ", tag));
                }
            } else {
                // Reached only by a number other than 1, which the current map never stores. The
                // method then returns null.
                formsFragmentBinding = null;
            }
            if (formsFragmentBinding != null) {
                return formsFragmentBinding;
            }
            return null;
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // A known layout with an untagged first view is the only case that throws; everything else
        // returns null.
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
        // Null and unlisted tags both map to 0.
        Integer tmpVal = FormsLayouts.layoutIds.get(tag);
        if (tmpVal != null) {
            return tmpVal.intValue();
        }
        return 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.app.filters.DataBinderMapperImpl());
        result.add(new com.branelor.core.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

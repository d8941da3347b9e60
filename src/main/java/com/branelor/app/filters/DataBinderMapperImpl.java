/*
 * Does the same work as the app mapper for three filters dialog layouts. A layout id maps to a
 * local index from 1 to 3, the root view's tag is checked against the expected "layout/…_0"
 * string, and the matching chip or button binding is built. Unknown layouts give null, and
 * collectDependencies names two further mappers to consult.
 */
package com.branelor.app.filters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.databinding.LayoutIdMap;

import util.HashCombiner;

import com.branelor.ruralvista.R;

import ui.binding.chip.MaterialButtonChipBinding;
import ui.binding.chip.ButtonBindingImpl;
import ui.binding.chip.ChipBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to this module's binding indices.
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(3);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.filters_dialog, 1);
        sparseIntArray.put(R.layout.filters_dialog_done_button, 2);
        sparseIntArray.put(R.layout.filters_dialog_item, 3);
    }

    @Override
    public final List collectDependencies() {
        // Only the library's base adapters and the core UI module's mapper are listed as
        // dependencies here.
        ArrayList result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.core.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        ViewDataBinding viewDataBinding;
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                // An if/else chain replaces the switch: indices 1, 2 and 3 all reach the shared
                // return after the chain, and any other index returns null straight away.
                if (localizedLayoutId == 1) {
                    if (!"layout/filters_dialog_0".equals(tag)) {
                        throw new IllegalArgumentException(HashCombiner.concat("The tag for filters_dialog is invalid. Received: ", tag));
                    } else {
                        viewDataBinding = new MaterialButtonChipBinding(view);
                    }
                } else if (localizedLayoutId == 2) {
                    if (!"layout/filters_dialog_done_button_0".equals(tag)) {
                        throw new IllegalArgumentException(HashCombiner.concat("The tag for filters_dialog_done_button is invalid. Received: ", tag));
                    } else {
                        viewDataBinding = new ButtonBindingImpl(view);
                    }
                } else if (localizedLayoutId != 3) {
                    return null;
                } else {
                    if (!"layout/filters_dialog_item_0".equals(tag)) {
                        throw new IllegalArgumentException(HashCombiner.concat("The tag for filters_dialog_item is invalid. Received: ", tag));
                    } else {
                        viewDataBinding = new ChipBindingImpl(view);
                    }
                }
                return viewDataBinding;
            }
            // Reached only when the layout is known but its root view has no tag.
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // Throws only for a known layout whose first view lacks a tag. Otherwise the result is
        // null, including for an empty array.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // The lookup result is cast to Integer, so a value of another type in
        // LayoutIdMap.layoutIds would throw ClassCastException. Null or unknown tags give 0.
        if (tag == null || (tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

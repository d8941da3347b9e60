/*
 * Maps this module's layout resource ids to their data binding classes, and maps tag strings back
 * to layout ids. getDataBinder looks the requested layout id up in INTERNAL_LAYOUT_ID_LOOKUP to
 * get a small code (1 or 2, set by the static block). It then checks the root view's tag against
 * the expected "layout/<name>_0" string before building the binding. getLayoutId goes the other
 * way, through AthleticsLayoutIds.layoutIds. collectDependencies returns the mappers of other
 * modules alongside this one.
 */
package com.branelor.media.athletics.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import athletics.AthleticsLayoutIds;

import app.scores.binding.AthleticScoreItemBinding;
import athleticsbinding.AthleticsFragmentBinding;

import com.branelor.ruralvista.R;


import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are internal codes. SparseIntArray.get returns 0 for
     * a missing key, which getDataBinder reads as "not one of these layouts".
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        int layoutType = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        // Example: a layout id from another module gives 0 here, so the result is null and the
        // view's tag is never read.
        if (layoutType <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag != null) {
            // Code 1 accepts only the exact athletics_fragment tag. Any other non-null tag throws
            // IllegalArgumentException quoting the received value instead of returning null.
            if (layoutType == 1) {
                if ("layout/athletics_fragment_0".equals(tag)) {
                    return new AthleticsFragmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for athletics_fragment is invalid. Received: " + tag);
            } else if (layoutType != 2) {
                return null;
            } else {
                if ("layout/athletics_list_item_0".equals(tag)) {
                    return new AthleticScoreItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for athletics_list_item is invalid. Received: " + tag);
            }
        } else {
            // A known layout whose root view has no tag is an error, not a null result.
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        // This variant never builds a binding. It only rejects a known layout whose first view
        // lacks a tag; an empty array skips the check and returns null.
        if (views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(i) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Both a null tag and an unknown tag give 0.
        if (tag == null) {
            return 0;
        }
        Integer num = AthleticsLayoutIds.layoutIds.get(tag);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(5);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.branelor.calendar.ui.DataBinderMapperImpl());
        arrayList.add(new com.branelor.core.ui.DataBinderMapperImpl());
        return arrayList;
    }

    static {
        // These codes must match the branches in getDataBinder: 1 for athletics_fragment, 2 for
        // athletics_list_item, which builds AthleticScoreItemBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.athletics_fragment, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.athletics_list_item, 2);
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

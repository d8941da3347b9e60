/*
 * Maps the two forms list layouts to their generated bindings, and names the mappers the data
 * binding framework should also use. The static table converts a resource layout id to code 1 or
 * 2. getDataBinder validates the root view's tag against that layout before it constructs the
 * binding. getLayoutId resolves a tag string through LayoutIdMap.
 */
package com.branelor.media.sytalix.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import util.HashCombiner;

import com.branelor.ruralvista.R;

import app.binding.layouts.LayoutIdMap;

import app.sytalix.binding.FormsListBindingImpl;
import app.sytalix.binding.FormsItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_FORMSLISTFRAGMENT = 1;
    private static final int LAYOUT_FORMSV2LISTITEM = 2;
    /**
     * Absent keys read as 0 from SparseIntArray, so the codes start at 1.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);
    static {
        layoutIds.put(R.layout.forms_v2_list_fragment, LAYOUT_FORMSLISTFRAGMENT);
        layoutIds.put(R.layout.forms_v2_list_item, LAYOUT_FORMSV2LISTITEM);
    }
    // Creates the binding for a single root view of one of this module's layouts.
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.forms_v2_list_item gives code 2, and a root tagged
        // "layout/forms_v2_list_item_0" yields a FormsItemBindingImpl.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FORMSLISTFRAGMENT: {
                    if ("layout/forms_v2_list_fragment_0".equals(tag)) {
                        return new FormsListBindingImpl(view);
                    }
                    // A known layout with the wrong tag throws; the message text comes from
                    // HashCombiner.combine applied to the prefix and the tag.
                    throw new IllegalArgumentException(HashCombiner.combine("The tag for forms_v2_list_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_FORMSV2LISTITEM: {
                    if ("layout/forms_v2_list_item_0".equals(tag)) {
                        return new FormsItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.combine("The tag for forms_v2_list_item is invalid. Received: ", tag));
                }
            }
        }
        // Null only when the layout id is not in this module's table.
        return null;
    }

    // Multi-root layouts are not used here; only the tag of the first view is checked.
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Guards the views[0] read; an empty array gives null without touching the table.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag maps to 0, the same as a null one.
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Two mappers are added to a list sized for three, and the list is rebuilt on every call.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.core.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Null is returned for every id.
        return null;
    }
}

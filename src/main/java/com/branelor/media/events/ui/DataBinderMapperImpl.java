/*
 * Turns an inflated view for one of two layouts, the events fragment or the events list item, into
 * its binding object, after checking the root view's tag. layoutIds maps each R.layout id to a
 * local number, and getDataBinder switches on that number. getLayoutId maps a tag string back to
 * an id through EventsLayouts. collectDependencies names the other mappers whose layouts this
 * module relies on.
 */
package com.branelor.media.events.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.events.EventsLayouts;
import app.events.binding.EventsFragmentBindingImpl;
import app.events.binding.EventItemBindingImpl;


import com.branelor.ruralvista.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the local numbers 1 and 2. SparseIntArray.get returns 0
     * for a missing key, so 0 means the layout is not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.events_fragment, 1);
        layoutIds.put(R.layout.events_list_item, 2);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.events_list_item gives 2, its root tag must equal
        // layout/events_list_item_0, and an EventItemBindingImpl is returned. An unknown layout id
        // gives 0, and the method returns null without reading the view.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId != 1) {
                if (localizedLayoutId != 2) {
                    return null;
                }
                if ("layout/events_list_item_0".equals(tag)) {
                    return new EventItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for events_list_item is invalid. Received: " + tag);
            } else if ("layout/events_fragment_0".equals(tag)) {
                return new EventsFragmentBindingImpl(view);
            } else {
                throw new IllegalArgumentException("The tag for events_fragment is invalid. Received: " + tag);
            }
        } else {
            return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Returns null for an empty array, an unknown layout or a tagged first view. The only case
        // that throws is a known layout whose first view has no tag.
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
        // A null tag and a tag absent from EventsLayouts.layoutIds both give 0.
        Integer tmpVal = EventsLayouts.layoutIds.get(tag);
        if (tmpVal != null) {
            return tmpVal.intValue();
        }
        return 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.attachments.DataBinderMapperImpl());
        result.add(new com.branelor.calendar.ui.DataBinderMapperImpl());
        result.add(new com.branelor.core.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

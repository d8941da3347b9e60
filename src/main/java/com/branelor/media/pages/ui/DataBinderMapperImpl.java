/*
 * Resolves this module's single layout, pages_fragment, to PagesFragmentBindingImpl. It checks
 * that the root view carries the expected tag. Dependent mappers from collectDependencies cover
 * the base adapters and the core UI module, and getLayoutId resolves tags through LayoutLookup.
 */
package com.branelor.media.pages.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;

import java.util.ArrayList;
import java.util.List;

import app.pages2.LayoutLookup;

import pagesbinding.PagesFragmentBindingImpl;


public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds one entry, which maps R.layout.pages_fragment to local index 1. Any other id reads
     * back as 0, SparseIntArray's default.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.pages_fragment, 1);
    }


    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.core.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.pages_fragment gives 1 and reaches case 1. Any other layout gives 0
        // and returns null, leaving it to another mapper.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only the pages_fragment "_0" variant tag is accepted. A different non-null
                    // tag throws IllegalArgumentException, and the tag is included in the message.
                    if ("layout/pages_fragment_0".equals(tag)) {
                        return new PagesFragmentBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for pages_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // With no views there is nothing to inspect, so null is returned before views[0] is read.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. A missing tag throws, and every other path
            // returns null.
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
        // A tag missing from the map unboxes nothing and gives 0 instead, as a null tag does.
        Integer tmpVal = LayoutLookup.layouts.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

/*
 * Maps the single combined feed layout to CombinedFeedFragmentBindingImpl and maps tag strings
 * back to layout ids. getDataBinder turns the requested layout id into code 1 through
 * INTERNAL_LAYOUT_ID_LOOKUP and verifies the root view's tag before building the binding.
 * getLayoutId resolves a tag through CombinedFeedLayoutIds.layoutIds. collectDependencies lists
 * the mappers of five other modules.
 */
package com.branelor.media.combined.feed.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.media.feed.CombinedFeedLayoutIds;

import app.feed.binding.CombinedFeedFragmentBindingImpl;

import com.branelor.ruralvista.R;


import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds one entry, filled by the static block. A missing layout id reads as 0.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        int layoutType = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        // Ids outside this module give 0 and return null before the view is touched.
        if (layoutType <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // Unlike the other checks, a missing tag is tested before the layout code, so any known
        // layout with an untagged root throws.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (layoutType != 1) {
            // Only code 1 is stored, so this branch returns null only if the table gains other
            // codes.
            return null;
        } else {
            // The tag must equal "layout/combined_feed_fragment_0" exactly. Any other tag throws
            // IllegalArgumentException naming the received value.
            if ("layout/combined_feed_fragment_0".equals(tag)) {
                return new CombinedFeedFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for combined_feed_fragment is invalid. Received: " + tag);
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        // No binding is built from several root views. The method only rejects a known layout
        // whose first view has no tag, and returns null otherwise, including for an empty array.
        if (views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(i) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The map's values are cast to Integer; a tag missing from the map returns 0, the same as
        // a null tag.
        Integer num = (Integer) CombinedFeedLayoutIds.layoutIds.get(tag);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(7);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.branelor.core.ui.DataBinderMapperImpl());
        arrayList.add(new com.branelor.gallery.DataBinderMapperImpl());
        arrayList.add(new com.branelor.schools.provider.DataBinderMapperImpl());
        arrayList.add(new com.branelor.selectionbottomdialog.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    static {
        // Code 1 here must match the only branch in getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.combined_feed_fragment, 1);
    }
}

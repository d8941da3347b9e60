/*
 * Turns an inflated root view of one of two layouts into its generated binding, and names the
 * other mappers the data binding framework should also consult. The static table maps each
 * resource layout id to a small local code. getDataBinder switches on that code and checks the
 * root view's tag before it builds a binding. getLayoutId resolves a tag string to a layout id
 * through LiveFeedLayoutIds.
 */
package com.branelor.media.livefeed.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.branelor.ruralvista.R;

import java.util.ArrayList;
import java.util.List;

import livefeedmodule.LiveFeedLayoutIds;

import app.gallery2.LiveFeedBindingImpl;
import app.gallery2.ImageCarouselBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_LIVEFEEDFRAGMENT = 1;
    private static final int LAYOUT_LIVEFEEDLISTITEM = 2;
    /**
     * SparseIntArray.get returns 0 for an unknown key, so the local codes start at 1 and a result
     * of 0 means the layout belongs to another mapper.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);
    static {
        layoutIds.put(R.layout.live_feed_fragment, LAYOUT_LIVEFEEDFRAGMENT);
        layoutIds.put(R.layout.live_feed_list_item, LAYOUT_LIVEFEEDLISTITEM);
    }
    // Creates the binding for a single root view of one of this module's layouts.
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.live_feed_list_item gives code 2, and a root tagged
        // "layout/live_feed_list_item_0" yields an ImageCarouselBinding.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_LIVEFEEDFRAGMENT: {
                    if ("layout/live_feed_fragment_0".equals(tag)) {
                        return new LiveFeedBindingImpl(view);
                    }
                    // A layout from this table whose root carries a different tag is an error, not
                    // a fall-through to null.
                    throw new IllegalArgumentException("The tag for live_feed_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_LIVEFEEDLISTITEM: {
                    if ("layout/live_feed_list_item_0".equals(tag)) {
                        return new ImageCarouselBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for live_feed_list_item is invalid. Received: " + tag);
                }
            }
        }
        // Null is reached only for layout ids absent from the table, which tells the caller this
        // mapper does not handle them.
        return null;
    }

    // Multi-root layouts are not used here; only the tag of the first view is checked.
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first so that views[0] is never read from an empty array.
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
        Integer tmpVal = LiveFeedLayoutIds.layoutIds.get(tag);
        // A tag absent from the map resolves to 0, the same as a null tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A fresh list and fresh mapper instances are built on every call.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.attachments.DataBinderMapperImpl());
        result.add(new com.branelor.core.ui.DataBinderMapperImpl());
        result.add(new com.branelor.gallery.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

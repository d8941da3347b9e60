/*
 * Turns an inflated root view of one of three news layouts into its generated binding, and names
 * the other mappers the data binding framework should merge in. The static table first maps a
 * resource layout id to a local code from 1 to 3. getDataBinder then requires the root view's tag
 * to match that layout before it builds a binding. getLayoutId turns a tag string into a layout id
 * through LayoutIds.
 */
package com.branelor.media.news.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.branelor.ruralvista.R;

import java.util.ArrayList;
import java.util.List;

import news.ui.LayoutIds;

import app.news.databinding.NewsDialogFragmentBindingImpl;
import app.news.databinding.NewsFragmentBindingImpl;
import app.news.databinding.NewsCardBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_NEWSDETAILDIALOGFRAGMENT = 1;
    private static final int LAYOUT_NEWSFRAGMENT = 2;
    private static final int LAYOUT_NEWSLISTITEM = 3;
    /**
     * Unknown keys read back as 0 from a SparseIntArray, which is why the codes start at 1 and why
     * 0 marks a layout this mapper does not own.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);
    static {
        layoutIds.put(R.layout.news_detail_dialog_fragment, LAYOUT_NEWSDETAILDIALOGFRAGMENT);
        layoutIds.put(R.layout.news_fragment, LAYOUT_NEWSFRAGMENT);
        layoutIds.put(R.layout.news_list_item, LAYOUT_NEWSLISTITEM);
    }
    // Creates the binding for a single root view of one of this module's layouts.
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.news_fragment maps to code 2, and only the tag
        // "layout/news_fragment_0" produces a NewsFragmentBindingImpl; any other tag throws.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A layout from this module always needs a tag, because the tag decides whether a
            // binding is built.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_NEWSDETAILDIALOGFRAGMENT: {
                    if ("layout/news_detail_dialog_fragment_0".equals(tag)) {
                        return new NewsDialogFragmentBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for news_detail_dialog_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWSFRAGMENT: {
                    if ("layout/news_fragment_0".equals(tag)) {
                        return new NewsFragmentBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for news_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWSLISTITEM: {
                    if ("layout/news_list_item_0".equals(tag)) {
                        return new NewsCardBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for news_list_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids outside the table, which tells the caller this mapper does
        // not handle them.
        return null;
    }

    // Multi-root layouts are not used here; only the tag of the first view is checked.
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // This overload never builds a binding; apart from the tag check, it returns null for
            // every input.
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
        // A null tag was already answered with 0, and an unknown tag also yields 0.
        Integer tmpVal = (Integer) LayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Each call builds new instances of the three dependency mappers.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.core.ui.DataBinderMapperImpl());
        result.add(new com.branelor.gallery.DataBinderMapperImpl());
        return result;
    }

    // The module's bindings hold no BR ids of their own
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

/*
 * Maps layout ids to data-binding classes for this module, and names five other mappers whose
 * bindings are consulted alongside it. Its own table gets no entries here. Tag lookups go to the
 * shared MenuCache.
 */
package com.branelor.classsectionmenu;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.velvorio.MenuCache;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * No entries are put here, so get returns the SparseIntArray default 0 for every id.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(5);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.branelor.core.ui.DataBinderMapperImpl());
        arrayList.add(new com.branelor.media.settings.ui.DataBinderMapperImpl());
        arrayList.add(new com.branelor.rooms.classes.provider.DataBinderMapperImpl());
        arrayList.add(new com.branelor.rooms.info.provider.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown id, or a tagged view, yields null. A known id whose view has no tag is
        // rejected.
        if (layoutIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty view array has nothing to bind, so null is returned before any lookup.
        if (views.length == 0) {
            return null;
        }
        int layoutIndex = layoutIds.get(layoutId);
        if (layoutIndex <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer num;
        // A null tag, or one missing from MenuCache.cache, maps to 0.
        if (tag == null || (num = (Integer) MenuCache.cache.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id.
        return null;
    }
}

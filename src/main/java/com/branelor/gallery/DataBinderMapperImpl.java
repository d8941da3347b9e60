/*
 * Maps this module's two layouts, gallery_activity and gallery_item, to their binding classes, and
 * lists the base adapters and core UI mappers for every other id. getDataBinder turns the resource
 * id into index 1 or 2, checks the root view's tag and builds the binding. getLayoutId goes from a
 * tag string to an id through GalleryLayouts.
 */
package com.branelor.gallery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import util.HashCombiner;

import com.branelor.ruralvista.R;

import java.util.ArrayList;
import java.util.List;

import app.gallery.GalleryLayouts;

import app.gallery.binding.GalleryActivityBindingImpl;
import app.gallery.binding.ZoomImageBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(2);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.gallery_activity, 1);
        layoutIds.put(R.layout.gallery_item, 2);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.branelor.core.ui.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        int i2 = layoutIds.get(i);
        if (i2 > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                if (i2 == 1) {
                    if ("layout/gallery_activity_0".equals(tag)) {
                        return new GalleryActivityBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for gallery_activity is invalid. Received: ", tag));
                } else if (i2 != 2) {
                    return null;
                } else {
                    if ("layout/gallery_item_0".equals(tag)) {
                        return new ZoomImageBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for gallery_item is invalid. Received: ", tag));
                }
            } else {
                throw new RuntimeException("view must have a tag");
            }
        } else {
            return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArr, int i) {
        if (viewArr.length != 0 && layoutIds.get(i) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null or unknown tag string gives 0.
        if (str == null || (num = GalleryLayouts.layoutIds.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

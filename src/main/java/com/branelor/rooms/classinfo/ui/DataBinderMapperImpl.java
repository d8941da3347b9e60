/*
 * Maps two layouts, class_info_fragment and teacher_list_item, to their data-binding classes. The
 * local codes 1 and 2 come from a static SparseIntArray keyed by layout resource id. getDataBinder
 * verifies the root's "layout/<name>_0" tag before building a binding, and returns null for any
 * other layout. collectDependencies lists four further mappers, and getLayoutId resolves tag
 * strings through ClassInfoBinderMapper's map.
 */
package com.branelor.rooms.classinfo.ui;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.classinfo.binding.AuthorItemBinding;
import app.classinfo.binding.ClassInfoFragmentBinding;


import com.branelor.ruralvista.R;

import java.util.ArrayList;
import java.util.List;

import app.classinfo2.ClassInfoBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The codes start at 1 so that SparseIntArray's 0 for a missing key means "not handled here".
     */
    private static final int LAYOUT_CLASSINFOFRAGMENT = 1;
    private static final int LAYOUT_TEACHERLISTITEM = 2;
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.class_info_fragment, LAYOUT_CLASSINFOFRAGMENT);
        layoutIds.put(R.layout.teacher_list_item, LAYOUT_TEACHERLISTITEM);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Four fresh mappers are returned, among them the classes provider mapper, which returns
        // the info provider mapper among its own dependencies.
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.branelor.core.ui.DataBinderMapperImpl());
        arrayList.add(new com.branelor.rooms.classes.provider.DataBinderMapperImpl());
        arrayList.add(new com.branelor.rooms.info.provider.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Unlisted layouts return null before the view is touched, so their roots may lack a tag.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = root.getTag();
        if (tag == null) {
            // A listed layout whose root has no tag throws here, before the layout is identified.
            throw new RuntimeException("view must have a tag");
        } else if (localizedLayoutId == LAYOUT_CLASSINFOFRAGMENT) {
            if ("layout/class_info_fragment_0".equals(tag)) {
                return new ClassInfoFragmentBinding(root);
            }
            throw new IllegalArgumentException("The tag for class_info_fragment is invalid. Received: " + tag);
        } else if (localizedLayoutId == LAYOUT_TEACHERLISTITEM) {
            if ("layout/teacher_list_item_0".equals(tag)) {
                // A teacher_list_item root tagged "layout/teacher_list_item_0" is wrapped in an
                // AuthorItemBinding.
                return new AuthorItemBinding(root);
            }
            throw new IllegalArgumentException("The tag for teacher_list_item is invalid. Received: " + tag);
        } else {
            // The table holds only the codes 1 and 2, so no positive code reaches this branch.
            return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for an empty array, an unlisted layout or a tagged first view. It throws
        // only when a listed layout's first view has no tag, and it never builds a binding.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The result is cast to Integer and null-checked before unboxing, so an absent tag gives
        // 0.
        Integer tmpVal = (Integer) ClassInfoBinderMapper.layoutIds.get(tag);
        if (tmpVal == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    // The module's binding variable names aren't kept: the merged mapper asks the next mapper.
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

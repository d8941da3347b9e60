/*
 * Turns classwork layouts into their binding classes. Each of three layout resource ids maps to an
 * index from 1 to 3, and the view's tag must match that layout's expected tag string. The
 * single-view lookup goes from id to index, then checks the tag, then constructs the binding. Six
 * other mappers are returned as dependencies. Layout ids by tag come from ClassworkLayoutIds.
 */
package com.branelor.classwork.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.branelor.ruralvista.R;

import app.classwork.list.ClassworkLayoutIds;

import java.util.ArrayList;
import java.util.List;

import app.classwork.binding.AssessmentItemBinding;
import app.classwork.binding.AssignmentItemBinding;
import app.classwork.binding.ClassworkListBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled once in the static block: each resource id maps to an index, and an id that is absent
     * reads as 0.
     */
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(3);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.assessment_list_item, 1);
        sparseIntArray.put(R.layout.assignment_list_item, 2);
        sparseIntArray.put(R.layout.classwork_list_fragment, 3);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(9);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.branelor.attachments.DataBinderMapperImpl());
        arrayList.add(new com.branelor.core.ui.DataBinderMapperImpl());
        arrayList.add(new com.branelor.rooms.classes.provider.DataBinderMapperImpl());
        arrayList.add(new com.branelor.rooms.info.provider.DataBinderMapperImpl());
        arrayList.add(new com.branelor.submit.assignment.provider.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.assignment_list_item gives 2, so the tag must equal
        // "layout/assignment_list_item_0".
        int layoutIndex = layoutIds.get(layoutId);
        if (layoutIndex <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A known layout whose root has no tag cannot be checked, so binding stops with an error.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutIndex == 1) {
            if ("layout/assessment_list_item_0".equals(tag)) {
                return new AssessmentItemBinding(view);
            }
            // Only the exact tag string is accepted; any other tag throws
            // IllegalArgumentException, with the received tag in the message.
            throw new IllegalArgumentException("The tag for assessment_list_item is invalid. Received: " + tag);
        }
        if (layoutIndex == 2) {
            if ("layout/assignment_list_item_0".equals(tag)) {
                return new AssignmentItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for assignment_list_item is invalid. Received: " + tag);
        }
        // Guards against any index other than 1, 2 or 3 before the last tag check.
        if (layoutIndex != 3) {
            return null;
        }
        if ("layout/classwork_list_fragment_0".equals(tag)) {
            return new ClassworkListBinding(view);
        }
        throw new IllegalArgumentException("The tag for classwork_list_fragment is invalid. Received: " + tag);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length == 0) {
            return null;
        }
        int layoutIndex = layoutIds.get(layoutId);
        // Only the first view's tag is examined. Known layouts with a tagged first view yield null
        // here, not a binding.
        if (layoutIndex <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer num;
        // A null tag, or one that is not in layoutIdsByTag, maps to 0.
        if (tag == null || (num = ClassworkLayoutIds.layoutIdsByTag.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

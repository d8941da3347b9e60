package com.branelor.submit.assignment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.submission.binding.SubmitAssignmentBindingImpl;

import com.branelor.ruralvista.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The submit screen's part of this module's data binder mapper ({@code DataBinderMapperImpl}, still kept out: it makes
 * the bindings of the module's other layouts, which aren't built yet): the submit screen's layout.
 */
public class SubmitAssignmentDataBinderMapper extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(1);
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<>();

    static {
        layoutIds.put(R.layout.submit_assignment_fragment, 1);
        tagLayoutIds.put("layout/submit_assignment_fragment_0", R.layout.submit_assignment_fragment);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutIds.get(layoutId) <= 0) {
            return null;
        }
        if (!"layout/submit_assignment_fragment_0".equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for submit_assignment_fragment is invalid. Received: " + view.getTag());
        }
        return new SubmitAssignmentBindingImpl(view);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : tagLayoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        return new ArrayList<DataBinderMapper>(0);
    }
}

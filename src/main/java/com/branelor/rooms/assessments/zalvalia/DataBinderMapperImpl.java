/*
 * Maps this module's three data-binding layouts to their binding classes. A layout resource id is
 * first turned into a local index of 1 to 3 through layoutIds. The view's tag must then match the
 * expected root tag before a binding is constructed. collectDependencies names the two other
 * mappers that lookups can also reach, getLayoutId resolves tags through LayoutIdLookup, and no
 * binding variable names are kept.
 */
package com.branelor.rooms.assessments.zalvalia;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.branelor.ruralvista.R;

import app.zalvalia.LayoutIdLookup;

import zalvalia.binding.AnswerResultBinding;
import zalvalia.binding.GradedAssessmentBinding;
import zalvalia.binding.TextQuestionResultListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps resource ids to local indexes. SparseIntArray returns 0 for an id it lacks, and the
     * getters below treat 0 or less as a layout they do not handle.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.choice_question_result_list_item, 1);
        layoutIds.put(R.layout.graded_assessment_fragment, 2);
        layoutIds.put(R.layout.text_question_result_list_item, 3);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Lists exactly two dependent mappers: the base adapters mapper and the core ui module's
        // mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.core.ui.DataBinderMapperImpl());
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.graded_assessment_fragment gives 2. A tag of
        // "layout/graded_assessment_fragment_0" then builds a GradedAssessmentBinding, and any
        // other non-null tag throws IllegalArgumentException.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // For a layout this mapper knows, an untagged view cannot be matched, so it fails with an
        // exception instead of returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (localizedLayoutId == 1) {
            if ("layout/choice_question_result_list_item_0".equals(tag)) {
                return new AnswerResultBinding(view);
            }
            throw new IllegalArgumentException("The tag for choice_question_result_list_item is invalid. Received: " + tag);
        } else if (localizedLayoutId == 2) {
            if ("layout/graded_assessment_fragment_0".equals(tag)) {
                return new GradedAssessmentBinding(view);
            }
            throw new IllegalArgumentException("The tag for graded_assessment_fragment is invalid. Received: " + tag);
        } else if (localizedLayoutId != 3) {
            return null;
        } else {
            if ("layout/text_question_result_list_item_0".equals(tag)) {
                return new TextQuestionResultListItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for text_question_result_list_item is invalid. Received: " + tag);
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for an empty array or a layout not in layoutIds. For a known layout, a
        // tagged first view also returns null, and only an untagged first view throws.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        // A null tag, or one missing from LayoutIdLookup, gives 0, the same "not found" value used
        // for layoutIds.
        if (tag == null) {
            return 0;
        }
        Integer localizedLayoutId = LayoutIdLookup.layoutIds.get(tag);
        if (localizedLayoutId != null) {
            return localizedLayoutId.intValue();
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id, since no id-to-name table is held.
        return null;
    }
}

/*
 * Maps four submit-assignment layouts to their binding classes. `getDataBinder` looks a layout
 * resource id up in `layoutIds` to get an index from 1 to 4, checks that the root view's tag is
 * that layout's exact tag string, and builds the matching binding. `getLayoutId` runs the other
 * way, from a tag string to a layout resource id. Both tables are filled once in the static block,
 * and anything outside these four layouts gets 0 or null.
 */
package com.branelor.submit.assignment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.submission.binding.CreateEventBinding;
import app.submission.binding.SubmissionHistoryContentBinding;
import app.submission.binding.SubmissionHistoryItemBinding;
import app.submission.binding.SubmitAssignmentBindingImpl;

import com.branelor.ruralvista.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The built part of this module's data binder mapper ({@code DataBinderMapperImpl}, still kept out: it makes the
 * bindings of the module's other layouts, which aren't built yet): the submit screen's layout, and the submission
 * history's screen and rows, and the Google Classroom preview.
 */
public class SubmitAssignmentDataBinderMapper extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local index. `SparseIntArray.get` returns 0 for a missing
     * key, so 0 means the layout is not one of these four.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);
    /**
     * Maps a root view's tag to its layout resource id; `getLayoutId` reads it.
     */
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<>(4);

    static {
        // Indices 1 to 4 must match the switch cases in `getDataBinder`. Index 0 can't be used
        // because it is the lookup's value for a missing key.
        layoutIds.put(R.layout.submit_assignment_fragment, 1);
        layoutIds.put(R.layout.preview_google_classroom_fragment, 2);
        layoutIds.put(R.layout.submission_history_fragment, 3);
        layoutIds.put(R.layout.submission_history_list_item, 4);
        tagLayoutIds.put("layout/submit_assignment_fragment_0", R.layout.submit_assignment_fragment);
        tagLayoutIds.put("layout/preview_google_classroom_fragment_0", R.layout.preview_google_classroom_fragment);
        tagLayoutIds.put("layout/submission_history_fragment_0", R.layout.submission_history_fragment);
        tagLayoutIds.put("layout/submission_history_list_item_0", R.layout.submission_history_list_item);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int layoutIndex = layoutIds.get(layoutId);
        // A layout outside the table returns null here before the view's tag is read.
        if (layoutIndex <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            // A root view of a known layout must carry a tag; without one the call throws instead
            // of binding.
            throw new RuntimeException("view must have a tag");
        }
        switch (layoutIndex) {
            case 1:
                // The tag must equal this exact string. For example, a
                // `submit_assignment_fragment` root tagged with anything else throws
                // `IllegalArgumentException`.
                if (!"layout/submit_assignment_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for submit_assignment_fragment is invalid. Received: " + tag);
                }
                return new SubmitAssignmentBindingImpl(view);
            case 2:
                if (!"layout/preview_google_classroom_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for preview_google_classroom_fragment is invalid. Received: " + tag);
                }
                // The preview layout is bound with `CreateEventBinding`, a class whose name
                // doesn't follow the layout's name.
                return new CreateEventBinding(view);
            case 3:
                if (!"layout/submission_history_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for submission_history_fragment is invalid. Received: " + tag);
                }
                return new SubmissionHistoryContentBinding(view);
            case 4:
                if (!"layout/submission_history_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for submission_history_list_item is invalid. Received: " + tag);
                }
                return new SubmissionHistoryItemBinding(view);
            default:
                return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-view form never builds a binding. It returns null for an empty array, a layout
        // outside the table, or a tagged first view. It throws only when the first view of a known
        // layout has no tag.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null or unknown tag gives 0, for example "layout/other_0" gives 0.
        Integer layoutId = tag == null ? null : tagLayoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // An empty list: this mapper pulls in no other mappers.
        return new ArrayList<DataBinderMapper>(0);
    }
}

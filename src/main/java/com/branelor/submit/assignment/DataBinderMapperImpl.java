/*
 * Routes data binding requests for this module's six layouts to their binding classes. A static
 * table turns each layout resource id into an index from 1 to 6. getDataBinder looks up that
 * index, checks the root view's tag against the tag expected for that layout, and builds the
 * matching binding. getLayoutId goes the other way, from a tag string to a layout id, through a
 * shared lookup map. collectDependencies names the mappers of the modules this one builds on, so
 * their layouts can be resolved too.
 */
package com.branelor.submit.assignment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import generated.LayoutIdLookup;


import com.branelor.ruralvista.R;

import app.submission.binding.AssignmentDetailsBindingImpl;
import app.submission.binding.CreateEventBinding;
import app.submission.binding.DeleteAttachmentItemBinding;
import app.submission.binding.SubmissionHistoryContentBinding;
import app.submission.binding.SubmissionHistoryItemBinding;
import binding.SubmitAssignmentFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local index from 1 to 6, and the index picks the case in
     * getDataBinder. Any id not put here reads back as 0, the SparseIntArray default, which
     * getDataBinder treats as unknown.
     */
    public static final SparseIntArray layoutIds;

    static {
        // A capacity of 6 matches the six entries below, so the array never has to grow.
        SparseIntArray sparseIntArray = new SparseIntArray(6);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.assignment_attachment_list_item, 1);
        sparseIntArray.put(R.layout.preview_google_classroom_fragment, 2);
        sparseIntArray.put(R.layout.submission_history_fragment, 3);
        sparseIntArray.put(R.layout.submission_history_list_item, 4);
        sparseIntArray.put(R.layout.submit_assignment_fragment, 5);
        sparseIntArray.put(R.layout.view_assignment_fragment, 6);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Holds the binding library's base adapters mapper plus one mapper per module, six in all,
        // which matches the initial capacity.
        ArrayList arrayList = new ArrayList(6);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.branelor.attachments.DataBinderMapperImpl());
        arrayList.add(new com.branelor.core.ui.DataBinderMapperImpl());
        arrayList.add(new com.branelor.rooms.classes.provider.DataBinderMapperImpl());
        arrayList.add(new com.branelor.rooms.info.provider.DataBinderMapperImpl());
        arrayList.add(new com.branelor.submit.assignment.provider.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id that belongs to another module gives 0 here, so this mapper returns null and
        // leaves that layout to other mappers.
        int layoutIndex = layoutIds.get(layoutId);
        if (layoutIndex <= 0) {
            return null;
        }
        // The root view of a binding layout carries a tag that names its layout. Without a tag the
        // layout cannot be checked, so a missing tag throws instead of returning null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only the exact tag for its layout's variant 0. For example, the id of
        // submit_assignment_fragment gives index 5, so the tag must equal
        // "layout/submit_assignment_fragment_0", and a SubmitAssignmentFragmentBinding is then
        // built on the view. Any other tag throws IllegalArgumentException, naming the layout and
        // the tag received.
        switch (layoutIndex) {
            case 1:
                if (!"layout/assignment_attachment_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for assignment_attachment_list_item is invalid. Received: " + tag);
                }
                return new DeleteAttachmentItemBinding(view);
            case 2:
                if (!"layout/preview_google_classroom_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for preview_google_classroom_fragment is invalid. Received: " + tag);
                }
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
            case 5:
                if (!"layout/submit_assignment_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for submit_assignment_fragment is invalid. Received: " + tag);
                }
                return new SubmitAssignmentFragmentBinding(view);
            case 6:
                if (!"layout/view_assignment_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_assignment_fragment is invalid. Received: " + tag);
                }
                return new AssignmentDetailsBindingImpl(view);
            default:
                return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArr, int layoutId) {
        // No binding is built from several root views. The method returns null for an empty array,
        // an unknown layout or a tagged first view, and it throws only when the first view of a
        // known layout has no tag.
        if (viewArr.length == 0 || layoutIds.get(layoutId) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String str) {
        Integer num;
        // A null name, or one absent from the lookup map, gives 0, the value that means no layout.
        if (str != null && (num = (Integer) LayoutIdLookup.layoutIds.get(str)) != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

/*
 * Turns a view inflated from one of seven student layouts into its binding class, chosen by the
 * layout's resource id. getDataBinder first maps the layout id through LAYOUT_IDS to a small
 * internal code. It then checks the root view's tag against the expected "layout/<name>_0" string
 * and builds the binding only when the tag matches. Layout ids not listed here return null, and
 * collectDependencies names further mappers, from other modules and the data binding base
 * adapters, that can be asked in turn. getLayoutId works the other way, from a tag to a layout id.
 */
package com.branelor.pbis;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layout.registry.StudentLayoutIds;

import util.HashCombiner;

import com.branelor.ruralvista.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding4.ActivityLogFragmentBinding;
import app.ui.binding4.ClassTabsBinding;
import app.ui.binding4.PbisNotesBinding;
import app.ui.binding4.RewardItemBinding;
import app.ui.binding4.StudentNoteBinding;
import app.ui.binding4.StudentOverviewBinding;
import app.ui.binding4.TimeAgoCardBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal codes start at 1 because SparseIntArray.get returns 0 for a missing key, so a
     * result of 0 can only mean the layout is not one of these seven.
     */
    private static final int LAYOUT_ACTIVITYLOGLISTITEM = 1;
    private static final int LAYOUT_BEHAVIORACTIVITYLOGFRAGMENT = 2;
    private static final int LAYOUT_BEHAVIORFRAGMENT = 3;
    private static final int LAYOUT_REDEEMABLEREWARDLISTITEM = 4;
    private static final int LAYOUT_STUDENTNOTELISTITEM = 5;
    private static final int LAYOUT_STUDENTNOTESFRAGMENT = 6;
    private static final int LAYOUT_STUDENTOVERVIEWFRAGMENT = 7;

    /**
     * Sized for the seven entries the static block puts in.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(7);

    static {
        LAYOUT_IDS.put(R.layout.activity_log_list_item, LAYOUT_ACTIVITYLOGLISTITEM);
        LAYOUT_IDS.put(R.layout.behavior_activity_log_fragment, LAYOUT_BEHAVIORACTIVITYLOGFRAGMENT);
        LAYOUT_IDS.put(R.layout.behavior_fragment, LAYOUT_BEHAVIORFRAGMENT);
        LAYOUT_IDS.put(R.layout.redeemable_reward_list_item, LAYOUT_REDEEMABLEREWARDLISTITEM);
        LAYOUT_IDS.put(R.layout.student_note_list_item, LAYOUT_STUDENTNOTELISTITEM);
        LAYOUT_IDS.put(R.layout.student_notes_fragment, LAYOUT_STUDENTNOTESFRAGMENT);
        LAYOUT_IDS.put(R.layout.student_overview_fragment, LAYOUT_STUDENTOVERVIEWFRAGMENT);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id absent from LAYOUT_IDS gives 0, which skips the whole switch and falls
        // through to return null.
        int id = LAYOUT_IDS.get(layoutId);
        if (id > 0) {
            // The root view's tag names the layout variant; a view with no tag at all is rejected
            // before any layout check is made.
            Object tag = view.getTag();
            if (tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
            switch (id) {
                case LAYOUT_ACTIVITYLOGLISTITEM: {
                    // Each case accepts only the exact tag for its own layout with the _0 suffix;
                    // any other tag, such as one from a different layout, throws
                    // IllegalArgumentException instead of returning null.
                    if ("layout/activity_log_list_item_0".equals(tag)) {
                        return new TimeAgoCardBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for activity_log_list_item is invalid. Received: ", tag));
                }
                case LAYOUT_BEHAVIORACTIVITYLOGFRAGMENT: {
                    if ("layout/behavior_activity_log_fragment_0".equals(tag)) {
                        return new ActivityLogFragmentBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for behavior_activity_log_fragment is invalid. Received: ", tag));
                }
                case LAYOUT_BEHAVIORFRAGMENT: {
                    if ("layout/behavior_fragment_0".equals(tag)) {
                        return new ClassTabsBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for behavior_fragment is invalid. Received: ", tag));
                }
                case LAYOUT_REDEEMABLEREWARDLISTITEM: {
                    if ("layout/redeemable_reward_list_item_0".equals(tag)) {
                        return new RewardItemBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for redeemable_reward_list_item is invalid. Received: ", tag));
                }
                case LAYOUT_STUDENTNOTELISTITEM: {
                    if ("layout/student_note_list_item_0".equals(tag)) {
                        return new StudentNoteBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for student_note_list_item is invalid. Received: ", tag));
                }
                case LAYOUT_STUDENTNOTESFRAGMENT: {
                    if ("layout/student_notes_fragment_0".equals(tag)) {
                        return new PbisNotesBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for student_notes_fragment is invalid. Received: ", tag));
                }
                case LAYOUT_STUDENTOVERVIEWFRAGMENT: {
                    if ("layout/student_overview_fragment_0".equals(tag)) {
                        return new StudentOverviewBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for student_overview_fragment is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when the layout id is not one of the seven.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before any lookup, so views[0] is never read from it.
        if (views.length == 0) {
            return null;
        }
        // For a listed layout this only requires the first view to carry a tag and then returns
        // null, as every other path here does; no binding is built from a view array.
        int id = LAYOUT_IDS.get(layoutId);
        if (id > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag maps to 0 without touching the table.
        if (tag == null) {
            return 0;
        }
        // A tag missing from StudentLayoutIds.layoutIds also gives 0.
        Integer tmpVal = (Integer) StudentLayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The mappers listed here are asked about layouts this one does not know; the list is
        // built anew on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.core.ui.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.classes.provider.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.info.provider.DataBinderMapperImpl());
        return result;
    }

    // The module's binding variable names aren't kept: the merged mapper asks the next mapper.
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

/*
 * Maps this module's four data-bound layouts to their binding classes for the data binding
 * runtime: LAYOUT_IDS turns a layout resource id into a local case number, getDataBinder checks
 * the root view's tag against that layout's expected tag before building the binding, getLayoutId
 * goes the other way from a tag through StaffLayoutIdMap, and collectDependencies lists the other
 * modules' mappers.
 */
package com.branelor.media.staff.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.branelor.ruralvista.R;

import staff.StaffLayoutIdMap;

import app.staff.databinding.ButtonBindingImpl;
import app.staff.databinding.StaffFragmentBindingImpl;
import app.staff.databinding.StaffItemBindingImpl;
import app.staff.databinding.StaffMemberBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not one of these four.
     */
    private static final int LAYOUT_STAFFDETAILBUTTON = 1;
    private static final int LAYOUT_STAFFDETAILELEMENT = 2;
    private static final int LAYOUT_STAFFFRAGMENT = 3;
    private static final int LAYOUT_STAFFLISTITEM = 4;

    /**
     * Sized for the four layouts and filled once, when the class loads.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(4);

    static {
        LAYOUT_IDS.put(R.layout.staff_detail_button, LAYOUT_STAFFDETAILBUTTON);
        LAYOUT_IDS.put(R.layout.staff_detail_element, LAYOUT_STAFFDETAILELEMENT);
        LAYOUT_IDS.put(R.layout.staff_fragment, LAYOUT_STAFFFRAGMENT);
        LAYOUT_IDS.put(R.layout.staff_list_item, LAYOUT_STAFFLISTITEM);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id not in the table gives 0, skips the switch and ends in the null return.
        int id = LAYOUT_IDS.get(layoutId);
        if (id > 0) {
            Object tag = view.getTag();
            // Without a tag the layout variant cannot be matched, so this fails with an exception
            // instead of guessing.
            if (tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
            switch (id) {
                case LAYOUT_STAFFDETAILBUTTON: {
                    // The tag names the layout and its variant, here "_0"; a root tagged for any
                    // other layout or variant is rejected with the exception below.
                    if ("layout/staff_detail_button_0".equals(tag)) {
                        return new ButtonBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for staff_detail_button is invalid. Received: " + tag);
                }
                case LAYOUT_STAFFDETAILELEMENT: {
                    if ("layout/staff_detail_element_0".equals(tag)) {
                        // This layout builds StaffMemberBinding, unlike the other three, whose
                        // classes end in Impl.
                        return new StaffMemberBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for staff_detail_element is invalid. Received: " + tag);
                }
                case LAYOUT_STAFFFRAGMENT: {
                    if ("layout/staff_fragment_0".equals(tag)) {
                        return new StaffFragmentBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for staff_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_STAFFLISTITEM: {
                    if ("layout/staff_list_item_0".equals(tag)) {
                        return new StaffItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for staff_list_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array has no root whose tag could be checked, so it gives null.
        if (views.length == 0) {
            return null;
        }
        int id = LAYOUT_IDS.get(layoutId);
        // For a known layout only the first view's tag is checked; no case here builds a binding
        // from several roots, so every path ends in null.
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
        if (tag == null) {
            return 0;
        }
        // An unknown tag gives 0, the same "none" value the layout id lookup uses.
        Integer tmpVal = StaffLayoutIdMap.layoutIdMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 only presizes the list; four mappers are added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.core.ui.DataBinderMapperImpl());
        result.add(new com.branelor.gallery.DataBinderMapperImpl());
        result.add(new com.branelor.selectionbottomdialog.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR ids are named here, so every id converts to null.
        return null;
    }
}

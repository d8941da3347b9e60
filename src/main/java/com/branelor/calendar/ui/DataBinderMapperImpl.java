/*
 * Maps calendar layouts to their generated binding classes for the data binding library. A static
 * table turns each known layout resource id into a binding type from 1 to 3. getDataBinder then
 * checks the root view's tag against that layout's expected tag before creating the matching
 * binding. getLayoutId resolves names through CalendarLayoutMap, and collectDependencies lists the
 * other mappers to consult.
 */
package com.branelor.calendar.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.calendar3.CalendarLabelBindingImpl;
import app.calendar3.CalendarViewBindingImpl;
import app.calendar3.RecyclerBindingImpl;

import app.calendar2.CalendarLayoutMap;

import com.branelor.ruralvista.R;

import java.util.ArrayList;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key, so 0 means "not a calendar layout" and valid
     * types start at 1.
     */
    public static final SparseIntArray layoutIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(3);
        layoutIdMap = sparseIntArray;
        sparseIntArray.put(R.layout.calendar_day_item, 1);
        sparseIntArray.put(R.layout.calendar_month_item, 2);
        sparseIntArray.put(R.layout.calendar_view, 3);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {
        // Supplies the mappers of the base adapters and the core UI module, so their layouts can
        // also be bound.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.branelor.core.ui.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        int bindingType = layoutIdMap.get(i);
        // Layouts from other modules return null so that another mapper can handle them.
        if (bindingType <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // Bound layouts carry a tag on their root view, and an untagged view cannot be matched to
        // a binding.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (bindingType == 1) {
            // For example, a calendar_day_item view is type 1 and must carry
            // "layout/calendar_day_item_0"; any other tag throws instead of returning a binding.
            if ("layout/calendar_day_item_0".equals(tag)) {
                return new CalendarLabelBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for calendar_day_item is invalid. Received: " + tag);
        }
        if (bindingType == 2) {
            if ("layout/calendar_month_item_0".equals(tag)) {
                return new RecyclerBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for calendar_month_item is invalid. Received: " + tag);
        }
        if (bindingType != 3) {
            return null;
        }
        if ("layout/calendar_view_0".equals(tag)) {
            // The calendar_view binding takes an array of root views, so the single view is
            // wrapped in a one-element array.
            return new CalendarViewBindingImpl(new View[]{view});
        }
        throw new IllegalArgumentException("The tag for calendar_view is invalid. Received: " + tag);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        int bindingType;
        // An empty array or an unknown layout skips straight to null; only the first view's tag is
        // checked.
        if (views.length != 0 && (bindingType = layoutIdMap.get(i)) > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only calendar_view supports several root views; types 1 and 2 fall through to null
            // here.
            if (bindingType == 3) {
                if ("layout/calendar_view_0".equals(tag)) {
                    return new CalendarViewBindingImpl(views);
                }
                throw new IllegalArgumentException("The tag for calendar_view is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String str) {
        Integer num;
        // A null name or a name missing from the map both give 0, the value that also marks
        // unknown ids in layoutIdMap.
        if (str == null || (num = (Integer) CalendarLayoutMap.layoutIds.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id; no binding variable names are provided here.
        return null;
    }
}

/*
 * Data binding mapper for a module that registers no layouts of its own. Its table is empty, so
 * its own lookups return null. collectDependencies lists the base adapters mapper and the core UI
 * mapper, so a merged mapper resolves their layouts through them.
 */
package com.branelor.forms.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import forms.FormsLayouts;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds;

    static {
        // Nothing is put here, so get returns 0 for every id and both getDataBinder overloads
        // return null.
        layoutIds = new SparseIntArray(0);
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
        if (layoutIds.get(i) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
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
        // Tag strings are resolved through FormsLayouts; a null or unknown string gives 0.
        if (str == null || (num = FormsLayouts.layoutIds.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

/*
 * Maps this module's layout resource ids to their generated binding classes for the data binding
 * runtime. The static table turns a resource id into a small local index. getDataBinder switches
 * on that index, checks the root view's tag string and builds the matching binding. getLayoutId
 * goes the other way, from a tag string to a resource id through LayoutIdsLookup.
 * collectDependencies names the base adapters mapper, so a merged mapper can ask it about layouts
 * not listed here.
 */
package com.branelor.core.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import corelayouts.LayoutIdsLookup;

import util.HashCombiner;

import com.branelor.ruralvista.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding3.AddDocumentBinding;
import app.ui.binding3.ActionDialogBinding;
import app.ui.binding3.DownloadButtonBinding;
import app.ui.binding3.InsertLinkBinding;
import app.ui.binding3.InsertUrlBinding;
import app.ui.binding3.ProgressIndicatorBinding;
import app.ui.binding3.QuestionFormBinding;
import app.ui.binding3.TextMessageBinding;
import app.ui.binding3.ThreeViewBinding;
import app.ui.binding3.WebViewFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each resource id to a local index from 1 to 10. SparseIntArray.get returns 0 for an
     * unknown id, so 0 means this mapper does not own the layout. The indices must match the
     * switch cases in both getDataBinder overloads, so adding a layout needs both a new put and a
     * new case.
     */
    public static final SparseIntArray layoutIds;

    static {
        // Capacity 10 equals the number of entries put below, so the array does not grow while it
        // is filled.
        SparseIntArray sparseIntArray = new SparseIntArray(10);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.branelor_switch, 1);
        layoutIds.put(R.layout.download_progress_button, 2);
        layoutIds.put(R.layout.fragment_add_document_dialog, 3);
        layoutIds.put(R.layout.fragment_insert_link_dialog, 4);
        layoutIds.put(R.layout.fragment_insert_url_dialog, 5);
        layoutIds.put(R.layout.have_question_view, 6);
        layoutIds.put(R.layout.instructions_dialog, 7);
        layoutIds.put(R.layout.item_bread_crumb, 8);
        layoutIds.put(R.layout.progress_indicator_dialog, 9);
        layoutIds.put(R.layout.webview_fragment, 10);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        int i2 = layoutIds.get(i);
        if (i2 > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                // Each case accepts only the exact tag string ending in _0; any other string for
                // that layout throws.
                switch (i2) {
                    case 1:
                        if ("layout/branelor_switch_0".equals(tag)) {
                            // The lone view is wrapped in a one-element array, the form the View[]
                            // overload passes for this same layout.
                            return new ThreeViewBinding(new View[]{view});
                        }
                        throw new IllegalArgumentException(HashCombiner.concat("The tag for branelor_switch is invalid. Received: ", tag));
                    case 2:
                        if ("layout/download_progress_button_0".equals(tag)) {
                            return new DownloadButtonBinding(view);
                        }
                        throw new IllegalArgumentException(HashCombiner.concat("The tag for download_progress_button is invalid. Received: ", tag));
                    case 3:
                        if ("layout/fragment_add_document_dialog_0".equals(tag)) {
                            return new AddDocumentBinding(view);
                        }
                        throw new IllegalArgumentException(HashCombiner.concat("The tag for fragment_add_document_dialog is invalid. Received: ", tag));
                    case 4:
                        if ("layout/fragment_insert_link_dialog_0".equals(tag)) {
                            return new InsertLinkBinding(view);
                        }
                        throw new IllegalArgumentException(HashCombiner.concat("The tag for fragment_insert_link_dialog is invalid. Received: ", tag));
                    case 5:
                        if ("layout/fragment_insert_url_dialog_0".equals(tag)) {
                            return new InsertUrlBinding(view);
                        }
                        throw new IllegalArgumentException(HashCombiner.concat("The tag for fragment_insert_url_dialog is invalid. Received: ", tag));
                    case 6:
                        if ("layout/have_question_view_0".equals(tag)) {
                            return new QuestionFormBinding(view);
                        }
                        throw new IllegalArgumentException(HashCombiner.concat("The tag for have_question_view is invalid. Received: ", tag));
                    case 7:
                        if ("layout/instructions_dialog_0".equals(tag)) {
                            return new ActionDialogBinding(view);
                        }
                        throw new IllegalArgumentException(HashCombiner.concat("The tag for instructions_dialog is invalid. Received: ", tag));
                    case 8:
                        if ("layout/item_bread_crumb_0".equals(tag)) {
                            return new TextMessageBinding(view);
                        }
                        throw new IllegalArgumentException(HashCombiner.concat("The tag for item_bread_crumb is invalid. Received: ", tag));
                    case 9:
                        if ("layout/progress_indicator_dialog_0".equals(tag)) {
                            return new ProgressIndicatorBinding(view);
                        }
                        throw new IllegalArgumentException(HashCombiner.concat("The tag for progress_indicator_dialog is invalid. Received: ", tag));
                    case 10:
                        if ("layout/webview_fragment_0".equals(tag)) {
                            return new WebViewFragmentBinding(view);
                        }
                        throw new IllegalArgumentException(HashCombiner.concat("The tag for webview_fragment is invalid. Received: ", tag));
                }
            } else {
                // A known layout whose root has no tag can't be checked, so it fails here instead
                // of returning null.
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArr, int i) {
        if (viewArr.length != 0) {
            int i2 = layoutIds.get(i);
            if (i2 > 0) {
                Object tag = viewArr[0].getTag();
                if (tag != null) {
                    if (i2 != 1) {
                        return null;
                    }
                    if ("layout/branelor_switch_0".equals(tag)) {
                        return new ThreeViewBinding(viewArr);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for branelor_switch is invalid. Received: ", tag));
                }
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        if (str == null || (num = LayoutIdsLookup.layoutIds.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    // The module's binding variable names aren't kept: the merged mapper asks the next mapper.
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

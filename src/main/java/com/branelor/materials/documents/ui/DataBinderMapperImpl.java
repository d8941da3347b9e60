/*
 * Resolves data-binding objects for seven documents-screen layouts and names the mappers of other
 * modules to consult. A static SparseIntArray turns each layout resource id into a dense code from
 * 1 to 7. getDataBinder reads that code, checks the root view's tag string and builds the matching
 * binding class. getLayoutId goes the other way, from a tag string to a layout id, through
 * DocumentsBindingMapper.layoutIds. Lookups that miss return null or 0 so that other mappers can
 * answer instead.
 */
package com.branelor.materials.documents.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.documents.databinding.DocumentDetailsBinding2;
import app.documents.databinding.DocumentFolderBindingImpl;
import app.documents.databinding.DocumentItemBinding;
import app.documents.databinding.DocumentOptionsBindingImpl;
import app.documents.databinding.DocumentPreviewBinding2;
import app.documents.databinding.DocumentsFileItemBindingImpl;
import app.documents.databinding.DocumentsListBindingImpl;


import com.branelor.ruralvista.R;

import documents2.DocumentsBindingMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
     * treats 0 as a layout this mapper does not own.
     */
    private static final int LAYOUT_DOCUMENTDETAILSFRAGMENT = 1;
    private static final int LAYOUT_DOCUMENTPREVIEWFRAGMENT = 2;
    private static final int LAYOUT_DOCUMENTSDOWNLOADDIALOGFRAGMENT = 3;
    private static final int LAYOUT_DOCUMENTSFILEITEM = 4;
    private static final int LAYOUT_DOCUMENTSFOLDERITEM = 5;
    private static final int LAYOUT_DOCUMENTSFRAGMENT = 6;
    private static final int LAYOUT_DOCUMENTSINTERACTIONDIALOG = 7;
    /**
     * Filled only in the static block below; keys are layout resource ids and values are the codes
     * above.
     */
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(7);
        layoutIds = sparseIntArray;
        // The literal values here must stay equal to the LAYOUT_ constants, since the switch in
        // getDataBinder matches on those constants.
        sparseIntArray.put(R.layout.document_details_fragment, 1);
        layoutIds.put(R.layout.document_preview_fragment, 2);
        layoutIds.put(R.layout.documents_download_dialog_fragment, 3);
        layoutIds.put(R.layout.documents_file_item, 4);
        layoutIds.put(R.layout.documents_folder_item, 5);
        layoutIds.put(R.layout.documents_fragment, 6);
        layoutIds.put(R.layout.documents_interaction_dialog, 7);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Each call builds new mapper instances: one for the base adapters library and three from
        // other modules, consulted alongside this one.
        ArrayList<DataBinderMapper> result = new ArrayList<>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.core.ui.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.classes.provider.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.info.provider.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, a layout id from another module is absent from layoutIds and yields 0, so
        // the method returns null at the end without touching the view.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Every owned layout needs a tag on its root view; an untagged view fails here before
            // any binding is built.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_DOCUMENTDETAILSFRAGMENT: {
                    // The tag must equal exactly "layout/<name>_0". A known layout whose root
                    // carries any other tag throws instead of returning null.
                    if ("layout/document_details_fragment_0".equals(tag)) {
                        return new DocumentDetailsBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for document_details_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_DOCUMENTPREVIEWFRAGMENT: {
                    if ("layout/document_preview_fragment_0".equals(tag)) {
                        return new DocumentPreviewBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for document_preview_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_DOCUMENTSDOWNLOADDIALOGFRAGMENT: {
                    if ("layout/documents_download_dialog_fragment_0".equals(tag)) {
                        return new DocumentsFileItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for documents_download_dialog_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_DOCUMENTSFILEITEM: {
                    if ("layout/documents_file_item_0".equals(tag)) {
                        return new DocumentItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for documents_file_item is invalid. Received: " + tag);
                }
                case LAYOUT_DOCUMENTSFOLDERITEM: {
                    if ("layout/documents_folder_item_0".equals(tag)) {
                        return new DocumentFolderBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for documents_folder_item is invalid. Received: " + tag);
                }
                case LAYOUT_DOCUMENTSFRAGMENT: {
                    if ("layout/documents_fragment_0".equals(tag)) {
                        return new DocumentsListBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for documents_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_DOCUMENTSINTERACTIONDIALOG: {
                    if ("layout/documents_interaction_dialog_0".equals(tag)) {
                        return new DocumentOptionsBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for documents_interaction_dialog is invalid. Received: " + tag);
                }
            }
            // Reached only if layoutIds gains a positive code that has no matching case.
            return null;
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArray, int layoutId) {
        // For multi-root layouts this overload only checks the first view's tag when the layout is
        // owned here. It then returns null in every case, so no binding comes from it.
        if (viewArray.length != 0 && layoutIds.get(layoutId) > 0 && viewArray[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // 0 means that no layout matches; a null tag gets that answer without a map lookup.
        if (tag == null) {
            return 0;
        }
        // The map is keyed by the full tag string; a miss returns 0 without unboxing.
        Integer tmpVal = DocumentsBindingMapper.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR id has a name here; every id gives null.
        return null;
    }
}

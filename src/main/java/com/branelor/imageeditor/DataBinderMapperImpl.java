/*
 * Maps the image editor module's four layouts to their binding classes for the data binding
 * runtime, and lists the base adapters and core UI mappers for other ids. The static table turns a
 * resource id into an index from 1 to 4. getDataBinder checks the root tag for that index and
 * builds the binding. getLayoutId resolves tag strings through ImageEditorLayouts.
 */
package com.branelor.imageeditor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import util.HashCombiner;

import com.branelor.ruralvista.R;

import java.util.ArrayList;
import java.util.List;

import editorlayouts.ImageEditorLayouts;

import app.imageeditor.binding.ImageEditorFragmentBindingImpl;
import app.imageeditor.binding.ImageEditorItemBindingImpl;
import app.imageeditor.binding.CardPairBindingImpl;
import app.imageeditor.binding.ThumbnailItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds a local index for each resource id; a 0 from get means another mapper owns the id. The
     * indices must stay in step with the if chain in getDataBinder.
     */
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(4);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.activity_image_editor, 1);
        layoutIds.put(R.layout.empty_position_item, 2);
        layoutIds.put(R.layout.fragment_choose_input_photo, 3);
        layoutIds.put(R.layout.image_item, 4);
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
        int i2 = layoutIds.get(i);
        if (i2 > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                if (i2 == 1) {
                    if ("layout/activity_image_editor_0".equals(tag)) {
                        return new ImageEditorFragmentBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for activity_image_editor is invalid. Received: ", tag));
                } else if (i2 == 2) {
                    if ("layout/empty_position_item_0".equals(tag)) {
                        return new ImageEditorItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for empty_position_item is invalid. Received: ", tag));
                } else if (i2 == 3) {
                    if ("layout/fragment_choose_input_photo_0".equals(tag)) {
                        return new CardPairBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for fragment_choose_input_photo is invalid. Received: ", tag));
                } else if (i2 != 4) {
                    return null;
                } else {
                    if ("layout/image_item_0".equals(tag)) {
                        return new ThumbnailItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for image_item is invalid. Received: ", tag));
                }
            } else {
                throw new RuntimeException("view must have a tag");
            }
        } else {
            return null;
        }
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
        // A null or unknown tag string gives 0.
        if (str == null || (num = ImageEditorLayouts.layoutIds.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

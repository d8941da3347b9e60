/*
 * Maps two layouts to their data binding classes. A layout id is looked up in layoutIds to get an
 * index of 1 or 2. The root view's tag must then equal that layout's tag string before the
 * matching binding is built. getLayoutId maps the other way, from a tag string to a layout id.
 */
package com.branelor.chat.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.AttachmentItemBinding2;
import app.databinding2.DeleteResendCardBinding;

import com.branelor.ruralvista.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The built part of this module's data binder mapper ({@code DataBinderMapperImpl}, still kept out: it makes the
 * bindings of the module's other layouts, which aren't built yet): the failed-message sheet's layout and the sender
 * box's picked photo.
 */
public class ChatDataBinderMapper extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key, which is why the indices start at 1: a 0
     * means the layout is not one of these.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<>(2);

    static {
        layoutIds.put(R.layout.message_failed_bottom_sheet_dialog, 1);
        // The "_0" tag is what the layout's root view must carry for the check in getDataBinder.
        tagLayoutIds.put("layout/message_failed_bottom_sheet_dialog_0", R.layout.message_failed_bottom_sheet_dialog);
        layoutIds.put(R.layout.image_attachment_list_item, 2);
        tagLayoutIds.put("layout/image_attachment_list_item_0", R.layout.image_attachment_list_item);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int layoutIndex = layoutIds.get(layoutId);
        // An unknown layout gets null: this mapper has no binding for it.
        if (layoutIndex <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // A matching index with the wrong tag throws, naming the tag that was received.
        if (layoutIndex == 1) {
            if (!"layout/message_failed_bottom_sheet_dialog_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for message_failed_bottom_sheet_dialog is invalid. Received: " + tag);
            }
            return new DeleteResendCardBinding(view);
        }
        if (layoutIndex == 2) {
            if (!"layout/image_attachment_list_item_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for image_attachment_list_item is invalid. Received: " + tag);
            }
            return new AttachmentItemBinding2(view);
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null is returned for an empty array, an unknown layout or a tagged first view. Only an
        // untagged first view of a known layout throws.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null or unknown tag gives 0.
        Integer layoutId = tag == null ? null : tagLayoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding ids are named here.
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // No other mappers are chained behind this one.
        return new ArrayList<DataBinderMapper>(0);
    }
}

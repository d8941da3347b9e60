/*
 * Holds the attachment row's delete view and icon view, passed in by a subclass constructor,
 * together with the AttachmentUI item to show. Setting the item forces a full rebind, and the
 * subclass's executeBindings then pushes the item onto the icon.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import attachments.AttachmentUI;

public abstract class AttachmentItemBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public AttachmentItemBaseBinding(Object obj, View view, View view2, ImageView imageView) {
        super(obj, view, 0);
        this.mDeleteAttachment = view2;
        this.mAttachmentIcon = imageView;
    }
    public AttachmentUI mItem;
    public final View mDeleteAttachment;
    public final ImageView mAttachmentIcon;

    /** The views and variable under the names the attachment adapters use. */
    public ImageView getAttachmentIcon() {
        return mAttachmentIcon;
    }

    public View getDeleteAttachment() {
        return mDeleteAttachment;
    }

    public AttachmentUI getItem() {
        return mItem;
    }

    public void setItem(AttachmentUI item) {
        mItem = item;
        // Uses a full invalidate rather than a single dirty bit, so any item change, including to
        // null, schedules a rebind.
        invalidateAll();
    }
}

/*
 * Holds direct references to the five views of one attachment row and offers a static inflate
 * entry point. A concrete subclass locates the views and hands them up through the constructor,
 * and this class only stores them in public final fields for callers to read after inflation.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AttachmentItemBinding extends ViewDataBinding {

    /**
     * Zero, matching the 0 passed to the superclass constructor, since this binding observes no
     * fields of any variable.
     */
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Inflates the attachment list item layout with no binding component and returns the binding
     * as this type, so that layout has to map to a subclass of it.
     */
    public static AttachmentItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.forms_attachment_list_item, root, attachToRoot, null);
    }

    public AttachmentItemBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatImageButton bDeleteAttachment
        , androidx.constraintlayout.widget.ConstraintLayout attachmentLayout
        , android.widget.ImageView attachmentIcon
        , android.widget.TextView attachmentName
        , android.widget.TextView attachmentRemove
    ) {
        // The third argument is the local field count and is kept equal to LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        this.bDeleteAttachment = bDeleteAttachment;
        this.attachmentLayout = attachmentLayout;
        this.attachmentIcon = attachmentIcon;
        this.attachmentName = attachmentName;
        this.attachmentRemove = attachmentRemove;
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageButton bDeleteAttachment;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout attachmentLayout;
    @androidx.annotation.NonNull
    public final android.widget.ImageView attachmentIcon;
    @androidx.annotation.NonNull
    public final android.widget.TextView attachmentName;
    @androidx.annotation.NonNull
    public final android.widget.TextView attachmentRemove;
}

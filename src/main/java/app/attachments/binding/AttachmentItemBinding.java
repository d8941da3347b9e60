/*
 * Abstract data-binding holder for one attachment list row. It keeps the row's icon and name views
 * plus a mutable icon model field, and inflates the row layout through the binding framework.
 */
package app.attachments.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import attachments.AttachmentUI;

public abstract class AttachmentItemBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public AttachmentUI iconModel;
    public final ImageView iconView;
    public final TextView nameView;

    public AttachmentItemBinding(Object n2VMState, View root, ImageView iconView, TextView nameView) {
        super(n2VMState, root, 0);
        this.iconView = iconView;
        this.nameView = nameView;
    }

    /**
     * Delegates to the framework, which returns the concrete binding registered for this row
     * layout; passing null selects the default binding component.
     */
    public static AttachmentItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.expandable_attachment_list_item, root, attachToRoot, null);
    }
}

/*
 * Holds the views of an announcement card: its attachment list, expand button, icon, title,
 * detail, more and description text views. It also holds an item field that the subclass reads
 * when binding. No variable setters are declared, so the item is assigned directly.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.google.android.material.button.MaterialButton;

public abstract class AttachmentItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ExpandableAttachmentList attachmentList;
    public final MaterialButton expandButton;
    public final ImageView icon;
    public final TextView title;
    public final TextView detailText;
    public final TextView moreText;
    public final ExpandableTextView descriptionText;
    /**
     * Assigning this field does not request a rebind on its own.
     */
    public nf.AnnouncementUI item;

    static {
        DEFAULT_VALUE = 0;
    }

    public AttachmentItemBinding(Object _bindingComponent, View _root,
            ExpandableAttachmentList attachmentList, MaterialButton chip, ImageView icon, TextView title, TextView detailText, TextView moreText, ExpandableTextView descriptionText) {
        // Zero observable slots are reserved, so nothing in this layout is tracked for changes.
        super(_bindingComponent, _root, 0);
        this.attachmentList = attachmentList;
        this.expandButton = chip;
        this.icon = icon;
        this.title = title;
        this.detailText = detailText;
        this.moreText = moreText;
        this.descriptionText = descriptionText;

    }
}

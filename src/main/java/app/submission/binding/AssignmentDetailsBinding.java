/*
 * Holds the views of an assignment details layout (attach chip, expandable attachment list, icon,
 * title, date, due date and expandable instructions) together with an AttachmentsController field
 * for callers to fill. It registers no observable fields, since 0 is passed up, and contains no
 * binding logic of its own.
 */
package app.submission.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import attachments.AttachmentsController;

import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.google.android.material.chip.Chip;

public abstract class AssignmentDetailsBinding extends ViewDataBinding {
    public static final int STATIC_INIT;
    /**
     * Plain field rather than a layout variable, so setting it triggers no rebind.
     */
    public AttachmentsController attachmentsController;
    public final Chip attachButton;
    public final ExpandableAttachmentList attachmentList;
    public final ImageView icon;
    public final TextView tvDate;
    public final TextView tvDueDate;
    public final ExpandableTextView tvInstructions;
    public final TextView tvTitle;

    static {
        STATIC_INIT = 0;
    }

    /**
     * Parameter order differs from field order: after the icon come title, date, due date and then
     * instructions, and callers must follow this order.
     */
    public AssignmentDetailsBinding(Object _bindingComponent, View _root, Chip attachButton2, ExpandableAttachmentList attachmentList2, ImageView icon2, TextView tvTitle2, TextView tvDate2, TextView tvDueDate2, ExpandableTextView tvInstructions2) {
        super(_bindingComponent, _root, 0);
        this.attachButton = attachButton2;
        this.attachmentList = attachmentList2;
        this.icon = icon2;
        this.tvTitle = tvTitle2;
        this.tvDate = tvDate2;
        this.tvDueDate = tvDueDate2;
        this.tvInstructions = tvInstructions2;
    }
}

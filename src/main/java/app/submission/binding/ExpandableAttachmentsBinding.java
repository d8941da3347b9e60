/*
 * Base class for the create-event layout that stores the attachment list, action button, toolbar,
 * attachment and instructions titles, due date text and expandable instructions. It registers no
 * observable fields, since 0 is passed up, and CreateEventBinding supplies each view from its
 * mapped slots.
 */
package app.submission.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class ExpandableAttachmentsBinding extends ViewDataBinding {
    public final ExpandableAttachmentList attachmentList;
    public final MaterialButton button;
    public final MaterialToolbar toolbar;
    public final AppCompatTextView tvAttachmentTitle;
    public final TextView tvDueDate;
    public final ExpandableTextView tvInstructions;
    public final AppCompatTextView tvInstructionsTitle;

    /**
     * Parameter order is list, button, toolbar, attachment title, due date, instructions, then
     * instructions title, and the subclass relies on it when casting its slots.
     */
    public ExpandableAttachmentsBinding(Object _bindingComponent, View _root, ExpandableAttachmentList attachmentList2, MaterialButton button2, MaterialToolbar toolbar2, AppCompatTextView tvAttachmentTitle2, TextView tvDueDate2, ExpandableTextView tvInstructions2, AppCompatTextView tvInstructionsTitle2) {
        super(_bindingComponent, _root, 0);
        this.attachmentList = attachmentList2;
        this.button = button2;
        this.toolbar = toolbar2;
        this.tvAttachmentTitle = tvAttachmentTitle2;
        this.tvDueDate = tvDueDate2;
        this.tvInstructions = tvInstructions2;
        this.tvInstructionsTitle = tvInstructionsTitle2;
    }
}

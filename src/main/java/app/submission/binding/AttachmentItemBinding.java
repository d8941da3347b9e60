/*
 * Base for one attachment row made of a delete button, an icon and a name text, with the view
 * model, position and attachment as the row's inputs. Its inflate method always builds a
 * DeleteAttachmentItemBinding, which supplies setPosition, setAttachment and the bind logic.
 */
package app.submission.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import attachments.AttachmentUI;

import com.branelor.ruralvista.R;
import com.branelor.submit.assignment.SubmitAssignmentViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class AttachmentItemBinding extends ViewDataBinding {
    public static final int STATIC_INIT;

    public final MaterialButton deleteButton;
    public final ImageView icon;
    public final TextView nameText;

    public SubmitAssignmentViewModel viewModel;
    public Integer position;
    public AttachmentUI attachment;

    static {
        STATIC_INIT = 0;
    }

    public AttachmentItemBinding(Object _bindingComponent, View _root, MaterialButton deleteButton, ImageView icon, TextView nameText) {
        // One observable field slot is reserved; the subclass uses slot 0 for the view model.
        super(_bindingComponent, _root, 1);
        this.deleteButton = deleteButton;
        this.icon = icon;
        this.nameText = nameText;
    }

    public abstract void setPosition(Integer position);

    public abstract void setAttachment(AttachmentUI attachment);

    public static AttachmentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view only when asked, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.assignment_attachment_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Bypasses DataBindingUtil and builds the concrete binding directly over the inflated
        // root.
        return new DeleteAttachmentItemBinding(root);
    }

}

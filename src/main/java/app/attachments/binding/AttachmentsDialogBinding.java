/*
 * Abstract binding for the attachments dialog. It holds the six action buttons, the title view and
 * the upload spinner, plus the view model that the concrete binding observes. inflate builds
 * AttachmentsDialogBindingImpl directly from a view tree that is inflated without a parent.
 */
package app.attachments.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.attachments.AttachmentsDialogViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class AttachmentsDialogBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public AttachmentsDialogViewModel viewModel;
    public final MaterialButton saveButton;
    public final MaterialButton downloadButton;
    public final MaterialButton retryButton;
    public final MaterialButton removeButton;
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final TextView titleView;
    /** The spinner shown while an upload runs (id progressBar). */
    public android.widget.ProgressBar progressSpinner;

    public AttachmentsDialogBinding(Object bindingComponent, View root, MaterialButton saveButton, MaterialButton downloadButton, MaterialButton retryButton, MaterialButton removeButton, MaterialButton cancelButton, MaterialButton confirmButton, TextView titleView) {
        // Five listener slots match local field ids 0 to 4, which the concrete binding registers
        // in executeBindings.
        super(bindingComponent, root, 5);
        this.saveButton = saveButton;
        this.downloadButton = downloadButton;
        this.retryButton = retryButton;
        this.removeButton = removeButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleView = titleView;
    }

    public static AttachmentsDialogBinding inflate(android.view.LayoutInflater inflater) {
        // A null parent and no attach give the root no parent layout parameters, so the code that
        // later hosts the view supplies them.
        return new AttachmentsDialogBindingImpl(inflater.inflate(com.branelor.ruralvista.R.layout.attachment_dialog_fragment, null, false));
    }
}

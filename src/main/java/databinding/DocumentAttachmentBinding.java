/*
 * Binds a document attachment row to an AttachmentUI. DownloadButtonBindingBase holds the row's
 * views and the state field, and executeBindings copies the state's name and MIME type into the
 * title and subtitle. The public constructor maps the row's views into a five-slot array, and the
 * order of those slots decides which view each field gets. invalidateAll sets the dirty flag and
 * asks for a rebind, and executeBindings clears the flag.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;

import app.databinding2.DownloadButtonBindingBase;
import attachments.AttachmentUI;

/** Binding of document_attachment_list_item: a document attachment's row (its name, its type, an action button). */
public final class DocumentAttachmentBinding extends DownloadButtonBindingBase {
    public long mDirtyFlags = -1;

    public DocumentAttachmentBinding(View view) {
        // With no id map, mapBindings finds views by their binding tags and puts each one in the
        // slot its tag names.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, null));
    }

    private DocumentAttachmentBinding(View view, Object[] bindings) {
        // The slots are 0 layout, 1 icon, 2 title, 3 subtitle and 4 action button; the superclass
        // takes the button first.
        super(null, view, (MaterialButton) bindings[4], (ConstraintLayout) bindings[0], (ImageView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[3]);
        // The tags are cleared once mapping is done, since they were used only to locate the
        // views.
        this.layout.setTag(null);
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** The row inflated and bound (the chat module's data-binding mapper isn't in the build, so the row's binding is made here). */
    public static DocumentAttachmentBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // The caller supplies layoutId, and the row is inflated detached, so the binding wraps the
        // row's root rather than the parent.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DocumentAttachmentBinding(root);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // state is read once into a local so both texts come from the same object; a null state
        // blanks both the title and the subtitle.
        AttachmentUI attachment = this.state;
        this.titleText.setText(attachment != null ? attachment.name : null);
        this.subtitleText.setText(attachment != null ? attachment.getMimeType() : null);
    }
}

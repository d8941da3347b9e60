/*
 * Binds an attachment row: setAttachment and setPosition store their values, OR a bit into
 * mDirtyFlags and request a rebind. executeBindings then shows the attachment's icon and name and,
 * on a full rebind, sets the root's click listener. A click arrives through the ClickHandler as
 * onClick, which posts the row's position to the view model's attachmentClickEvent. The dirty bits
 * are 1 for a view model change, 2 for position, 4 for attachment and 8 for everything, and every
 * read or write of them locks on the instance.
 */
package app.submission.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.attachments3.AttachmentIcons;
import adapters.TextBindingAdapter;
import app.callbacks.ClickHandler;
import app.listeners.ClickCallback;
import attachments.AttachmentUI;

import com.branelor.ruralvista.R;
import com.branelor.submit.assignment.SubmitAssignmentViewModel;
import com.google.android.material.button.MaterialButton;

public final class DeleteAttachmentItemBinding extends AttachmentItemBinding implements ClickCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final ClickHandler mboundView0;
    public final ConstraintLayout mboundView02;

    static {
        // Maps the delete button to slot 3, which the private constructor casts to MaterialButton.
        sViewsWithIds.put(R.id.b_delete_attachment, 3);
    }

    public DeleteAttachmentItemBinding(View root) {
        // 4 slots: root, icon, name text and delete button.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private DeleteAttachmentItemBinding(View root, Object[] bindings) {
        super(null, root, (MaterialButton) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.icon.setTag(null);
        this.mboundView02 = (ConstraintLayout) bindings[0];
        this.mboundView02.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created once, so every full rebind sets the same listener instance on the root.
        this.mboundView0 = new ClickHandler(1, 18, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit; executeBindings covers it with mask 12 for the icon and
            // name and mask 8 for the click listener.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setPosition(Integer Position) {
        this.position = Position;
        synchronized (this) {
            // Bit 2 is not in either mask executeBindings tests, so a position change alone
            // redraws nothing; the value is read when a click arrives.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final void setAttachment(AttachmentUI Attachment) {
        this.attachment = Attachment;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observable slot 0, the view model, is handled, and other slots report no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((SubmitAssignmentViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(SubmitAssignmentViewModel ViewModel, int fieldId) {
        // Field id 0 stands for a change of the whole object; it sets bit 1 and returns true so
        // the framework schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int arg) {
        Integer position = this.position;
        SubmitAssignmentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Unboxing means position must be set before a click arrives while a view model is
            // present.
            int intValue = position;
            viewModel.attachmentClickEvent.setValue(intValue);
        }
    }

    @Override
    protected final void executeBindings() {
        String nameAttachment;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AttachmentUI attachment = this.attachment;
        // Mask 12 means attachment or full rebind: after invalidateAll the flags are 8, and 8 & 12
        // = 8, so the icon and name are applied, as null when no attachment is set.
        if ((dirtyFlags & 12) == 0 || attachment == null) {
            nameAttachment = null;
        } else {
            nameAttachment = attachment.name;
        }
        if ((dirtyFlags & 12) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(nameAttachment);
                this.nameText.setContentDescription(nameAttachment);
            }
            AttachmentIcons.setAttachmentIcon(this.icon, attachment);
            TextBindingAdapter.setText(this.nameText, nameAttachment);
        }
        // The listener is set only on a full rebind, not on every attachment change.
        if ((dirtyFlags & 8) != 0) {
            this.mboundView02.setOnClickListener(this.mboundView0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

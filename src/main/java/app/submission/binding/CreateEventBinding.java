/*
 * Binds the create-event layout only to locate its views: the constructor maps 14 view slots
 * through sViewsWithIds and passes the attachment list, button, toolbar and text views up to
 * ExpandableAttachmentsBinding. It accepts no variables, and executeBindings only clears the dirty
 * flags. The contents of these views are therefore set by whatever code holds the view references.
 */
package app.submission.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.ruralvista.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class CreateEventBinding extends ExpandableAttachmentsBinding {
    /**
     * Each id's slot number is the index the private constructor reads; for example tv_due_date at
     * slot 8 becomes tvDueDate.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.create_event_container, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(R.id.imageview, 5);
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.tv_due_date, 8);
        sViewsWithIds.put(R.id.tv_instructions_title, 9);
        sViewsWithIds.put(R.id.tv_instructions, 10);
        sViewsWithIds.put(R.id.tv_attachment_title, 11);
        sViewsWithIds.put(R.id.attachments_list, 12);
        sViewsWithIds.put(R.id.btn_google, 13);
    }

    public CreateEventBinding(View root) {
        // 14 slots: slot 0 is the root and slots 1 to 13 are the ids registered above.
        this(root, ViewDataBinding.mapBindings(null, root, 14, null, sViewsWithIds));
    }

    private CreateEventBinding(View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order; for example slot 12
        // is the attachment list and slot 9 the instructions title.
        super(null, root, (ExpandableAttachmentList) bindings[12], (MaterialButton) bindings[13], (MaterialToolbar) bindings[3], (AppCompatTextView) bindings[11], (TextView) bindings[8], (ExpandableTextView) bindings[10], (AppCompatTextView) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the single dirty bit, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags is all a pass does; it still makes
            // hasPendingBindings return false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable id is recognized by this binding.
        return false;
    }
}

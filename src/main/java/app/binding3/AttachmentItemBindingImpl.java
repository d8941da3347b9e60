/*
 * Binds the attachment row: it finds the five views, registers itself on the root view, and on a
 * rebind clears three content descriptions and sets the icon for a null attachment. No variables
 * are declared, so setVariable refuses every id and onFieldChange reports no change. invalidateAll
 * marks the dirty bit and asks the base class to schedule executeBindings.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;

public final class AttachmentItemBindingImpl extends AttachmentItemBinding {

    /**
     * Only the delete button is found by id, into slot 4; slots 0 to 3 are filled from the
     * layout's binding tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.b_delete_attachment, 4);
    }
    /**
     * Starts with all bits set, so a new binding reports pending work until a pass clears it.
     */
    public long mDirtyFlags = -1L;

    public AttachmentItemBindingImpl(View root) {
        // Five slots, indexes 0 to 4, which the private constructor casts to the view types in the
        // superclass order.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIdMap));
    }
    private AttachmentItemBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags are cleared once the views are resolved, and the root then keeps this binding
        // under the dataBinding id.
        this.attachmentIcon.setTag(null);
        this.attachmentLayout.setTag(null);
        this.attachmentName.setTag(null);
        this.attachmentRemove.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask tested by executeBindings, so a full invalidation
                // redoes every step.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change that arrives during the
            // pass sets fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // content descriptions need API 4
            if(getBuildSdkInt() >= 4) {
                // The three content descriptions are reset to null on each pass that carries 0x1
                // or 0x2.
                this.attachmentIcon.setContentDescription(null);
                this.attachmentName.setContentDescription(null);
                this.attachmentRemove.setContentDescription(null);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon adapter receives a null attachment, so what the icon shows depends on that
            // adapter's handling of null.
            app.attachments3.AttachmentIcons.setAttachmentIcon(this.attachmentIcon, (attachments.AttachmentUI) null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

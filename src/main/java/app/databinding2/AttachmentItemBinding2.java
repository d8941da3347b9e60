/*
 * Binds one attachment row. The constructor maps the inflated tree into slots, hands the icon and
 * delete view to the base class and schedules a first pass. executeBindings then reads the item
 * from setItem, loads its url into the icon and uses its name as the content description. Dirty
 * state lives in mDirtyFlags, guarded by the binding's own lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import attachments.AttachmentUI;

import com.branelor.ruralvista.R;
import adapters.ViewBindingAdapters;

public final class AttachmentItemBinding2 extends AttachmentItemBaseBinding {
    public long mDirtyFlags = -1;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the delete view is found by id, into slot 2. The root at 0 and the icon at 1 come
        // from their binding tags.
        sViewsWithIds.put(R.id.b_delete_attachment, 2);
    }
    public AttachmentItemBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private AttachmentItemBinding2(View view, Object[] bindings) {
        super(null, view, (View) bindings[2], (ImageView) bindings[1]);
        // The icon and root were located through their binding tags, so those tags are cleared
        // once the views are captured.
        this.mAttachmentIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // The value 2 falls inside the mask 3 tested in executeBindings, so a full invalidate
            // always rebinds the icon.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        long j;
        String str;
        String str2;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setItem arriving during the bind
            // sets them again for the next pass.
            this.mDirtyFlags = 0;
        }
        AttachmentUI attachment2 = this.mItem;
        // Example: after setItem the flags are 2, and 2 & 3 is nonzero, so url and name are read.
        // A null item leaves both null, and loadImage receives null.
        if ((j & 3) == 0 || attachment2 == null) {
            str = null;
            str2 = null;
        } else {
            str = attachment2.url;
            str2 = attachment2.name;
        }
        if ((j & 3) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.mAttachmentIcon.setContentDescription(str2);
            }
            ViewBindingAdapters.loadImage(this.mAttachmentIcon, str);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

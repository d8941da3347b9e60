/*
 * Concrete binding for the attachment row. It maps the inflated tree to views, tracks pending work
 * in a dirty bit mask, and on a rebind pushes the icon model into the icon view through
 * AttachmentIcons. The constructor marks the binding dirty and schedules a rebind; executeBindings
 * then reads and clears the mask under the lock before it applies the icon.
 */
package app.attachments.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.attachments3.AttachmentIcons;

import attachments.AttachmentUI;

public final class AttachmentItemBindingImpl extends AttachmentItemBinding {
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts as all ones, and the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // The name view is located by id into slot 2 of the array that mapBindings fills, while
        // slots 0 and 1 come from the layout's binding tags.
        viewsWithIds.put(com.branelor.ruralvista.R.id.tv_attachment_name, 2);
    }

    public AttachmentItemBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewsWithIds));
    }

    private AttachmentItemBindingImpl(View view, Object[] os) {
        super(null, view, (ImageView) os[1], (TextView) os[2]);

        // Clears the tags that were used to find these views during mapping.
        this.iconView.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);

        view.setTag(com.branelor.ruralvista.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long flags;
        // Snapshot and reset happen under the lock, so a change flagged while this pass runs sets
        // a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        AttachmentUI localIconModel = iconModel;
        // Mask 3 matches the value 2 that invalidateAll stores, so every full invalidation
        // refreshes the icon. Nothing else here sets a bit, so a new iconModel shows only after
        // the next invalidation.
        if ((flags & 3) != 0) {
            AttachmentIcons.setAttachmentIcon(this.iconView, localIconModel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

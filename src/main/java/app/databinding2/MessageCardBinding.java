/*
 * Binds a document attachment row. It locates the views once and tracks what needs redrawing in
 * mDirtyFlags. In executeBindings it copies the model's name and createdAt into the avatar, name
 * and timestamp views and passes the model on to set the avatar's icon. invalidateAll sets bit
 * 0x2, inside the 0x3 mask that executeBindings tests, so any rebind after it redraws all three
 * views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.TimeAgo;
import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;

import adapters.TextBindingAdapter;
import app.attachments3.AttachmentIcons;
import attachments.AttachmentUI;

public final class MessageCardBinding extends MessageCardBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 are found by id; slot 0 is the root and slots 1 to 3 are the avatar, name
        // and timestamp views tagged in the layout, hence 8 slots.
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.iv_flagged_icon, 6);
        sViewsWithIds.put(R.id.b_options, 7);
    }
    public MessageCardBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }
    // The views are looked up once and handed over as an array.
    private MessageCardBinding(View root, Object[] bindings) {
        // rootLayout takes slot 5, the container, while slot 0, the actual root, is only untagged
        // below.
        super(null, root, (MaterialButton) bindings[7]
        , (CardView) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (ImageView) bindings[1]
        , (ImageView) bindings[6]
        , (TimeAgo) bindings[3]
        , (TextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        // Clears the layout's binding tags on the bound views now that they have been found.
        this.avatarImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.timestamp.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: 
                return false;
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
                // The mask is read and cleared together under the lock, so a bit set during the
                // bind is kept for the next pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0L;
        }
        String name = null;
        String createdAt = null;
        AttachmentUI model = this.model;
        // A null model leaves name and createdAt null, and those nulls are still written out
        // below.
        if (((dirtyFlags & 0x3L) != 0)) {
            if (model != null) {
                createdAt = model.createdAt;
                name = model.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The SDK check guards only the accessibility descriptions; the name serves as the
            // description of both the avatar and the name view.
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.avatarImage.setContentDescription( name);
                this.timestamp.setContentDescription( createdAt);
                this.nameText.setContentDescription( name);
            }
            // The whole model, null included, is passed to AttachmentIcons together with the
            // avatar view.
            AttachmentIcons.setAttachmentIcon(this.avatarImage, model);
            TextBindingAdapter.setText(this.timestamp,createdAt);
            TextBindingAdapter.setText(this.nameText, name);
        }
    }

    // The view holders set the model field directly; the binding names no variable ids.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Binds a full chat message row by locating its fifteen views once and handing them to
 * MessageItemBaseBinding. The binding has no expressions. executeBindings only clears the dirty
 * mask, so invalidateAll followed by a rebind changes no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.core.ui.customviews.TimeAgo;
import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class MessageItemBinding2 extends MessageItemBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot from 1 to 15 and slot 0 is the root, so mapBindings is asked for
        // 16 slots; for example, the timestamp view lands in slot 14 and reaches the base
        // constructor cast as a TimeAgo.
        sViewsWithIds.put(R.id.tv_sender_name, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.rvAttachments, 3);
        sViewsWithIds.put(R.id.pbisCard, 4);
        sViewsWithIds.put(R.id.notesContent, 5);
        sViewsWithIds.put(R.id.card, 6);
        sViewsWithIds.put(R.id.iv_flagged_icon, 7);
        sViewsWithIds.put(R.id.body, 8);
        sViewsWithIds.put(R.id.google_attribution, 9);
        sViewsWithIds.put(R.id.tvReportedMessageResolved, 10);
        sViewsWithIds.put(R.id.broadcast_indicator_image, 11);
        sViewsWithIds.put(R.id.broadcast_indicator, 12);
        sViewsWithIds.put(R.id.broadcast_divider, 13);
        sViewsWithIds.put(R.id.timestamp, 14);
        sViewsWithIds.put(R.id.b_options, 15);
    }
    public MessageItemBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 16, null, sViewsWithIds));
    }
    // The views are looked up once and handed over as an array.
    private MessageItemBinding2(View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not the slot numbers:
        // b_options (slot 15) comes first and tv_sender_name (slot 1) comes last.
        super(null, root,
        (MaterialButton) bindings[15]
        , (AppCompatTextView) bindings[8]
        , (View) bindings[13]
        , (TextView) bindings[12]
        , (ImageView) bindings[11]
        , (CardView) bindings[6]
        , (ImageView) bindings[9]
        , (ImageView) bindings[2]
        , (ImageView) bindings[7]
        , (AppCompatTextView) bindings[5]
        , (CardView) bindings[4]
        , (RecyclerView) bindings[3]
        , (TimeAgo) bindings[14]
        , (MaterialTextView) bindings[10]
        , (TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Every view other than the root was found by id, so the root is the only one whose tag is
        // cleared above.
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
                // One bit suffices; it only makes hasPendingBindings true until executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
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
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding declares no variables, so every id is refused.
        return false;
    }
}

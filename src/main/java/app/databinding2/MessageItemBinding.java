/*
 * Maps a message row's eleven id'd views and its root ConstraintLayout into the fields of
 * MessageThreadBindingBase, then tags the root with the binding. No data is bound: executeBindings
 * only clears the flags. invalidateAll sets them to 1 and requests a rebind, so hasPendingBindings
 * reports true until that pass clears them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.core.ui.customviews.TimeAgo;
import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;

public final class MessageItemBinding extends MessageThreadBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids fill slots 1 to 11. Slot 0 is the root, so mapBindings is asked for 12 slots.
        sparseIntArray.put(R.id.rvAttachments, 1);
        sparseIntArray.put(R.id.pbisCard, 2);
        sparseIntArray.put(R.id.notesContent, 3);
        sparseIntArray.put(R.id.card, 4);
        sparseIntArray.put(R.id.body, 5);
        sparseIntArray.put(R.id.assignmentBtn, 6);
        sparseIntArray.put(R.id.iv_message_failed, 7);
        sparseIntArray.put(R.id.tv_status, 8);
        sparseIntArray.put(R.id.timestamp, 9);
        sparseIntArray.put(R.id.messageMarker, 10);
        sparseIntArray.put(R.id.b_info, 11);
    }

    public MessageItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 12, null, sViewsWithIds));
    }

    private MessageItemBinding(View view, Object[] boundViews) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 6 (assignmentBtn) goes first, and slot 0, the root, becomes rootLayout.
        super(null, view, (AppCompatTextView) boundViews[6], (MaterialButton) boundViews[11], (AppCompatTextView) boundViews[5], (CardView) boundViews[4], (ImageView) boundViews[7], (ConstraintLayout) boundViews[0], (ImageView) boundViews[10], (AppCompatTextView) boundViews[3], (CardView) boundViews[2], (RecyclerView) boundViews[1], (TimeAgo) boundViews[9], (AppCompatTextView) boundViews[8]);
        this.mDirtyFlags = -1L;
        // Clears the root's plain tag. The binding itself is stored on the view under
        // R.id.dataBinding on the next line.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing here reads data, so the pass only resets the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Maps the views of an attachment item row into the text and button fields of
 * MessageTextBindingBase, then tags the root with the binding. Nothing is bound from data:
 * executeBindings only clears the dirty flags. invalidateAll and hasPendingBindings therefore just
 * track whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;
import com.google.android.material.textview.MaterialTextView;

public final class AttachmentItemBinding extends MessageTextBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Seven ids fill slots 1 to 7. Slot 0 is the root LinearLayout, which makes the eight
        // slots mapBindings is asked for.
        sparseIntArray.put(R.id.tv_title, 1);
        sparseIntArray.put(R.id.btn_preview_attachment, 2);
        sparseIntArray.put(R.id.btn_download_attachment, 3);
        sparseIntArray.put(R.id.btn_report_attachment, 4);
        sparseIntArray.put(R.id.btn_report_attachment_disabled, 5);
        sparseIntArray.put(R.id.btn_remove_flag, 6);
        sparseIntArray.put(R.id.tv_details, 7);
    }

    public AttachmentItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private AttachmentItemBinding(View view, Object[] boundViews) {
        // Slots are passed in the base constructor's order, not id order: slot 3 (download) goes
        // first, and slot 1 (tv_title) is not kept.
        super(null, view, (TextView) boundViews[3], (TextView) boundViews[2], (TextView) boundViews[6], (MaterialTextView) boundViews[4], (MaterialTextView) boundViews[5], (TextView) boundViews[7]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) boundViews[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, so a pending rebind changes no view.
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

/*
 * Maps a message row's translate, details, report and remove-flag views into TextBindingBase
 * fields, then tags the root with the binding. It binds no data: executeBindings only clears the
 * dirty flags, which invalidateAll sets to 1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;

public final class FlagMessageBinding extends TextBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Six ids fill slots 1 to 6. Slot 0 is the root LinearLayout, for seven slots in all.
        sparseIntArray.put(R.id.tv_title, 1);
        sparseIntArray.put(R.id.btn_translate_message, 2);
        sparseIntArray.put(R.id.tv_details, 3);
        sparseIntArray.put(R.id.btn_report_message, 4);
        sparseIntArray.put(R.id.btn_report_message_disabled, 5);
        sparseIntArray.put(R.id.btn_remove_flag, 6);
    }

    public FlagMessageBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private FlagMessageBinding(View view, Object[] boundViews) {
        // The base's titleText parameter receives slot 6, the btn_remove_flag view. Slot 1,
        // tv_title, is not kept in any field.
        super(null, view, (TextView) boundViews[6], (TextView) boundViews[4], (TextView) boundViews[5], (TextView) boundViews[2], (TextView) boundViews[3]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) boundViews[0]).setTag(null);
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
            // No view is driven by data, so a pass only marks the binding clean.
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

/*
 * Binds the remove-flag dialog, which has no bound expressions. The constructor maps the root,
 * title, body and remove button into slots 0 to 3, passes the button to the base class and
 * schedules one pass, which only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;

public final class RemoveMessageDialogBinding extends FragmentRemoveMessageFlagBottomSheetDialogBinding {
    public long mDirtyFlags = -1;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_remove_msg_body, 2);
        // The button at slot 3 is the highest index, hence the count 4 passed to mapBindings.
        sViewsWithIds.put(R.id.btn_remove_flag, 3);
    }
    public RemoveMessageDialogBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private RemoveMessageDialogBinding(View view, Object[] bindings) {
        super(null, view, (MaterialButton) bindings[3]);
        // These locals keep nothing, but their casts still check at build time that the title and
        // body are TextViews and the button a MaterialButton.
        MaterialButton removeFlagButton = (MaterialButton) bindings[3];
        TextView bodyText = (TextView) bindings[2];
        TextView titleText = (TextView) bindings[1];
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
            // hasPendingBindings stays true from here until the scheduled pass resets the flags to
            // 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

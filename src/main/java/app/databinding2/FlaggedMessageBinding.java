/*
 * Binds a flagged message row, which has no bound expressions. The constructor maps the root and
 * two views found by id, passes the two views to the base class and schedules one pass, which only
 * clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FlaggedMessageBinding extends FlaggedMessageBaseBinding {
    public long mDirtyFlags = -1;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_flagged_avatar, 1);
        // The avatar sits in slot 1 and the body in slot 2, but the base constructor takes the
        // body first, so the super call reads slot 2 before slot 1.
        sViewsWithIds.put(R.id.body, 2);
    }
    public FlaggedMessageBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private FlaggedMessageBinding(View view, Object[] bindings) {
        super(null, view, (AppCompatTextView) bindings[2], (FloatingActionButton) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Schedules the first pass; until it runs, hasPendingBindings reports true.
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
        // Returns false for every id, so no variable can be set through the generic variable path.
        return false;
    }
}

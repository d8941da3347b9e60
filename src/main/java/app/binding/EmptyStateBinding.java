/*
 * Data binding for a layout whose only bound view is the root ConstraintLayout and that has no
 * variables. It keeps just a dirty flag, so a rebind clears the flag and changes no view.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.ruralvista.R;

public final class EmptyStateBinding extends HomeBindingBase {
    /**
     * All bits set (−1) until the constructor's invalidateAll replaces the value with 1.
     */
    public long dirtyFlags = -1L;

    public EmptyStateBinding(View root) {
        // One binding slot is requested; index 0 receives the root layout.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private EmptyStateBinding(View root, Object[] bindings) {
        super(root, null);
        final ConstraintLayout root0 = (ConstraintLayout) bindings[0];
        root0.setTag(null);
        // Tagging the root with this binding lets the binding be found again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to apply, so clearing the flag is the whole rebind and makes
            // hasPendingBindings return false.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long j = dirtyFlags;
            if (j != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observable fields and no variables, so every id is rejected.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

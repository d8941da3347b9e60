/*
 * Binding for a layout whose only bound view is its root, so it carries no data. invalidateAll
 * marks a pass as pending and schedules it, and executeBindings just clears that mark.
 * hasPendingBindings reports whether the mark is still set.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;
import com.branelor.ruralvista.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ContainerBindingBase;

public final class ContainerBinding extends ContainerBindingBase {

    public long dirtyFlags;


    public ContainerBinding(View view) {
        // mapBindings with a count of 1 and no id table returns a one-slot array that holds only
        // the root, found by its binding tag.
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }


    private ContainerBinding(View view, Object[] bindings) {
        super(view, null);
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(com.branelor.ruralvista.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public final boolean onFieldChange(int index, Object object, int state) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

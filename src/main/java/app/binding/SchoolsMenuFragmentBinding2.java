/*
 * Binds the schools menu layout with no variables and no bound views beyond its root. Its single
 * dirty bit only records whether the empty binding pass has run since the last invalidateAll.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;

/** The binding of schools_menu_fragment: its root only (no view of it is bound or read). */
public final class SchoolsMenuFragmentBinding2 extends ViewDataBinding {

    public long dirtyFlags = ~0L;

    public SchoolsMenuFragmentBinding2(View root) {
        // The 0 passed to ViewDataBinding is the number of observable fields tracked.
        super(null, root, 0);
        ((ConstraintLayout) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding pass. hasPendingBindings then reports false
            // until invalidateAll sets 0x1 again.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

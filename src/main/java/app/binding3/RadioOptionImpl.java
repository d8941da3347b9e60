/*
 * Concrete binding for a layout whose only view is one radio button. It binds no data, so
 * executeBindings just clears the dirty bits that invalidateAll sets.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class RadioOptionImpl extends RadioOptionBinding {
    public long dirtyFlags = -1L;

    public RadioOptionImpl(View view) {
        // One slot only: index 0 is the radio button, which is also the root view passed in.
        super(null, view, (MaterialRadioButton) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
        this.radioButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock makes hasPendingBindings report false until the next
        // invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

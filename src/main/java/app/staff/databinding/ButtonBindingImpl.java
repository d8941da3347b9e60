/*
 * Binds a text resource id to a layout that is only a MaterialButton, which is both the root and
 * slot 0. Bit 1 marks a new id from setTextResId and bit 2 marks a full invalidation.
 * executeBindings tests both with the mask 3 and calls setText with the stored id.
 */
package app.staff.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;

public final class ButtonBindingImpl extends ButtonBinding {

    public long mDirtyFlags = -1L;

    public ButtonBindingImpl(android.view.View view) {
        // One slot and no id map, since the root button is the only view.
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    private ButtonBindingImpl(android.view.View view, Object[] objArr) {
        super(null, view, (MaterialButton) objArr[0]);
        MaterialButton button = (MaterialButton) objArr[0];
        button.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public void setTextResId(int TextResId) {
        this.mTextResId = TextResId;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    // The binding's one variable is the button's text resource, so an Integer value sets it
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof Integer) {
            setTextResId((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The id is read after the flags are cleared. A value set between the two steps is used
        // now and also sets bit 1 again, which triggers one more rebind.
        int textResId = this.mTextResId;

        if ((dirtyFlags & 3) != 0) {
            this.button.setText(textResId);
        }
    }
}

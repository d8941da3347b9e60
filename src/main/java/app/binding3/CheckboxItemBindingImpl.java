/*
 * Binds a check box to an answer option: a rebind copies the option's title into the box text and
 * its selected flag into the checked state. invalidateAll sets flag 0x4, which the 0x5 mask in
 * executeBindings includes, and leaves the pass to requestRebind. With no variables declared,
 * setVariable refuses every id and the item field is the only input.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import adapters.TextBindingAdapter;
import com.branelor.ruralvista.R;

public final class CheckboxItemBindingImpl extends CheckboxItemBinding {

    public long mDirtyFlags = -1L;

    public CheckboxItemBindingImpl(View root) {
        // One slot, index 0, holding the check box; no id map is given because no view is found by
        // id.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }
    private CheckboxItemBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[0]
            );
        this.checkBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after the tag is cleared and the binding is stored on the root, so the first pass
        // sees a complete setup.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change during the pass marks bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once so both values come from the same option; a null option leaves
        // the title null and the box unchecked.
        app.form.AnswerOption item = this.item;
        java.lang.String itemTitle = null;
        boolean itemIsSelected = false;

        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                    // read item.isSelected
                    itemIsSelected = item.isSelected;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The checked state is written before the text, and each pass with 0x1 or 0x4 rewrites
            // both.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemIsSelected);
            TextBindingAdapter.setText(this.checkBox, itemTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Finds the item's three views and hands the icon and text to the base class. There are no
 * expressions, so binding does nothing but clear the dirty flag. invalidateAll sets bit 1 and
 * requests a rebind. executeBindings resets mDirtyFlags to zero under the lock, after which
 * hasPendingBindings returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemMediaOrganizationBindingImpl extends ItemMediaOrganizationBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public ItemMediaOrganizationBindingImpl(View view) {
        // Three slots: slot 0 is the root ConstraintLayout, and slots 1 and 2 come from
        // sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));

    }


    private ItemMediaOrganizationBindingImpl(View view, Object[] objects) {
        super(null, view, (AppCompatImageView) objects[1], (MaterialTextView) objects[2]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        // There are no observed fields, so this returns false and never marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_selected_org, 1);
        sViewsWithIds.put(R.id.tv_media_organization, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

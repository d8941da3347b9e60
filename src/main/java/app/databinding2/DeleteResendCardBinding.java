/*
 * Binds a layout with a title and two cards: it locates the views once and gives the delete and
 * resend cards to CardPairBinding. Nothing here is driven by data: executeBindings only clears the
 * dirty mask, so a rebind does no work on any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;
import com.google.android.material.card.MaterialCardView;

public final class DeleteResendCardBinding extends CardPairBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slots 1 to 3 come from these ids, so mapBindings needs 4 slots.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.cv_resend, 2);
        sViewsWithIds.put(R.id.cv_delete, 3);
    }

    public long mDirtyFlags;

    public DeleteResendCardBinding(View someView) {
        this(someView, ViewDataBinding.mapBindings(null, someView, 4, null, sViewsWithIds));
    }

    // The views are looked up once and handed over as an array.
    private DeleteResendCardBinding(View someView, Object[] bindings) {
        // firstCard receives slot 3 (cv_delete) and secondCard receives slot 2 (cv_resend), in
        // that order.
        super(null, someView, (MaterialCardView) bindings[3]
                , (MaterialCardView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tag lets the library find this binding again from its root view.
        someView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the layout has no expressions; it only makes
            // hasPendingBindings report true until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int someInt, Object someObject, int innerInt) {
        switch (someInt) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Binds a small layout of a floating action button and a text view with no bound expressions. It
 * finds three views, passes the body text view and the button to the FloatingButtonBinding base,
 * clears the root's tag and stores itself on the view. Flags only record that a rebind is pending;
 * executeBindings clears them and changes no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FlaggedAvatarBinding extends FloatingButtonBinding {
    /**
     * Slot 0, the root, is found by its tag; slots 1 and 2 are found by these ids.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIndexMap.put(R.id.iv_flagged_avatar, 1);
        viewIndexMap.put(R.id.body, 2);
    }

    public FlaggedAvatarBinding(View view) {
        // 3 slots: root, button and body.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIndexMap));

    }


    private FlaggedAvatarBinding(View view, Object[] bindings) {
        // The base takes the body text view first and the button second, which is the reverse of
        // their slot order.
        super((Object) null, view, (AppCompatTextView) bindings[2], (FloatingActionButton) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag value this class sets. It keeps hasPendingBindings true until the
            // next executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

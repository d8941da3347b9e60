/*
 * Binds an opt-out screen that has no bound expressions. It finds eight views by id or tag, passes
 * the close and submit buttons to OptOutBindingBase, clears the root's tag and stores itself on
 * the view. Its dirty flags only record that a rebind was requested, and executeBindings clears
 * them without changing any view, so a rebind leaves the layout as inflated.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;

public final class OptOutBinding extends OptOutBindingBase {
    /**
     * Slots 1 to 7 are filled from these ids; slot 0, the root, is found by its tag and has that
     * tag cleared in the constructor.
     */
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        viewIndexMap.put(com.facebook.stetho.R.id.title, 2);
        viewIndexMap.put(R.id.close_button, 3);
        viewIndexMap.put(R.id.textView3, 4);
        viewIndexMap.put(R.id.divider2, 5);
        viewIndexMap.put(R.id.optOutNotice, 6);
        viewIndexMap.put(R.id.submit_button, 7);
    }

    public OptOutBinding(View view) {
        // 8 slots, indices 0 through 7.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, viewIndexMap));
    }

    private OptOutBinding(View view, Object[] bindings) {
        super((Object) null, view, (AppCompatImageButton) bindings[3], (MaterialButton) bindings[7]);
        AppCompatImageButton closeButton = (AppCompatImageButton) bindings[3];
        View divider = (View) bindings[5];
        TextView optOutNotice = (TextView) bindings[6];
        MaterialButton submitButton = (MaterialButton) bindings[7];
        TextView messageText = (TextView) bindings[4];
        AppCompatTextView title = (AppCompatTextView) bindings[2];
        ConstraintLayout toolbar = (ConstraintLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There are no expressions to push to views; resetting the flags under the lock only ends
        // the pending state.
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
            // 2 is the only flag value this class sets. Any nonzero value keeps hasPendingBindings
            // true until the next executeBindings.
            this.dirtyFlags = 2;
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

/*
 * Binds the insert-link dialog layout: a title, an input container with a link title label,
 * required text and URL fields, and an insert button. It calls the three-argument base
 * constructor, whose extra argument is not passed on. After mapping seven slots and registering on
 * the root, it has no variables or observed fields, so the only binding work is clearing the
 * initial dirty flag.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText;
import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;

public final class InsertLinkBinding extends SingleViewBindingBase {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public InsertLinkBinding(View view) {
        super((Object) null, view, 0);
        this.mDirtyFlags = -1L;
        // Slots 1 to 6 follow the id map in the static block; slot 0 is the root ConstraintLayout.
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds);

        // Each cast fails with ClassCastException if a mapped view has another type, for example a
        // URL field that is not a RequiredFieldTextInputEditText.
        MaterialButton insertButton = (MaterialButton) bindings[6];

        LinearLayout inputContainer = (LinearLayout) bindings[2];

        RequiredFieldTextInputEditText textField = (RequiredFieldTextInputEditText) bindings[4];

        RequiredFieldTextInputEditText urlField = (RequiredFieldTextInputEditText) bindings[5];

        TextView textTitle = (TextView) bindings[3];

        TextView title = (TextView) bindings[1];

        ConstraintLayout root = (ConstraintLayout) bindings[0];

        root.setTag((Object) null);

        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.tv_title, 1);

        sViewsWithIds.put(R.id.ll_input, 2);

        sViewsWithIds.put(R.id.tv_link_title, 3);

        sViewsWithIds.put(R.id.tie_link_text, 4);

        sViewsWithIds.put(R.id.tie_url_text, 5);

        sViewsWithIds.put(R.id.btn_insert_link, 6);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

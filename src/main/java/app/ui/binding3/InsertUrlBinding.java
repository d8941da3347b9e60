/*
 * Binds a smaller insert-URL layout with a title, an input container, one required URL field and
 * an insert button. It maps five slots, clears the root's tag, registers itself on the view and
 * requests the initial rebind. Since it declares no variables and watches no fields,
 * executeBindings does nothing beyond resetting the dirty flags.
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

public final class InsertUrlBinding extends SingleViewBindingBase {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public InsertUrlBinding(View view) {
        super((Object) null, view);
        this.mDirtyFlags = -1L;
        // Five slots: the root at 0, then tv_title, ll_input, tie_url_text and btn_insert_link at
        // 1 to 4.
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds);

        MaterialButton insertButton = (MaterialButton) bindings[4];

        LinearLayout inputContainer = (LinearLayout) bindings[2];

        RequiredFieldTextInputEditText urlField = (RequiredFieldTextInputEditText) bindings[3];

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
        sViewsWithIds.put(R.id.tie_url_text, 3);
        // InsertLinkBinding maps this same id for its button, so both layouts share the resource
        // name.
        sViewsWithIds.put(R.id.btn_insert_link, 4);
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is rejected, since the layout declares none.
        return false;
    }
}

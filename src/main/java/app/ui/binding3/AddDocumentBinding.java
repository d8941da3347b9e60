/*
 * Binds the add-document form layout: a title, an input container with two text fields, and add
 * and cancel buttons. The constructor maps seven slots, reads each slot into a local and then
 * registers itself on the root view. With no variables or observed fields, executeBindings only
 * clears the dirty flags set by the initial invalidateAll.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class AddDocumentBinding extends SingleViewBindingBase {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public AddDocumentBinding(View view) {
        super((Object) null, view);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root container; slots 1 to 6 are filled through the id map in the static
        // block.
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds);

        // Each cast checks the slot's view type, so a layout change that swaps a view's type fails
        // here with ClassCastException.
        MaterialButton addDocumentButton = (MaterialButton) bindings[5];

        MaterialButton cancelButton = (MaterialButton) bindings[6];

        LinearLayout inputContainer = (LinearLayout) bindings[2];

        TextInputEditText documentText = (TextInputEditText) bindings[3];

        TextInputEditText nameText = (TextInputEditText) bindings[4];

        TextView title = (TextView) bindings[1];

        ConstraintLayout documentContainer = (ConstraintLayout) bindings[0];

        documentContainer.setTag((Object) null);

        // Stores this binding on the root view so it can be found from that view later.
        view.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.tv_title, 1);

        sViewsWithIds.put(R.id.ll_input, 2);

        sViewsWithIds.put(R.id.tie_document_text, 3);

        sViewsWithIds.put(R.id.tie_name_text, 4);

        sViewsWithIds.put(R.id.btn_add_document, 5);

        sViewsWithIds.put(R.id.btn_cancel, 6);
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

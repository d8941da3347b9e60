/*
 * Maps the button layout's views into slots once, at construction, and otherwise does no binding
 * work. With no variables to bind, executeBindings only clears the pending flag that invalidateAll
 * sets.
 */
package app.submit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SubmitButtonsBindingImpl extends SubmitButtonsBinding {
    /**
     * Maps each resource id to its slot index; the static block fills it. mapBindings places each
     * view it finds at that slot, and slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    public SubmitButtonsBindingImpl(View root) {
        // Five slots: 0 root, 1 title, 2 description, 3 resume button and 4 save button.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIdMap));
    }

    private SubmitButtonsBindingImpl(View root, Object[] views) {
        super((Object)null, root, (MaterialButton)views[3], (MaterialButton)views[4]);
        MaterialTextView descriptionView = (MaterialTextView)views[2];
        MaterialTextView titleView = (MaterialTextView)views[1];
        this.dirtyFlags = -1L;
        ((FrameLayout)views[0]).setTag((Object)null);
        // Registering under R.id.dataBinding lets DataBindingUtil.getBinding(root) return this
        // object later.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The single full-refresh bit. Any non-zero value makes hasPendingBindings report true
            // until the next executeBindings clears it.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_description, 2);
        viewIdMap.put(R.id.b_resume, 3);
        viewIdMap.put(R.id.b_save, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Binds unable_to_save_dialog, which has no variables. It maps five views into slots: the root
 * frame, title, description, and the resume and exit buttons. Only the two buttons are exposed as
 * fields. The dirty flags just mark the first pending pass, which sets nothing.
 */
package assessmentbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;

public final class UnableToSaveDialogBinding extends ViewDataBinding {
    /**
     * Maps ids to slots 1 to 4. The title and description are mapped but get no field.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final MaterialButton exitButton;
    public final MaterialButton resumeButton;
    public long dirtyFlags;

    public UnableToSaveDialogBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIdMap));
    }

    private UnableToSaveDialogBinding(View root, Object[] views) {
        super((Object)null, root, 0);
        // Exit is slot 4 and resume slot 3, matching the map below rather than the order of the
        // fields.
        this.exitButton = (MaterialButton)views[4];
        this.resumeButton = (MaterialButton)views[3];
        // Starts fully dirty; `invalidateAll` then narrows it to 1.
        this.dirtyFlags = -1L;
        ((FrameLayout)views[0]).setTag((Object)null);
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
            // Nothing is bound, so a pass only clears the flags.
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
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_description, 2);
        viewIdMap.put(R.id.b_resume, 3);
        viewIdMap.put(R.id.b_exit, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The dialog has no variables, so every id returns false.
        return false;
    }
}

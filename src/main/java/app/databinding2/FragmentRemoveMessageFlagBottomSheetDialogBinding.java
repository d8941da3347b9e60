package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;

/**
 * The binding of fragment_remove_message_flag_bottom_sheet_dialog (withdrawing the user's report of a message), in the
 * data-binding compiler's shape; it binds no variables. The chat module's mapper isn't in the build, so
 * {@link #inflate} makes it.
 */
public class FragmentRemoveMessageFlagBottomSheetDialogBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_remove_flag, 1);
    }

    public final MaterialButton submitButton;

    private long mDirtyFlags = -1L;

    public FragmentRemoveMessageFlagBottomSheetDialogBinding(View root) {
        this(root, mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private FragmentRemoveMessageFlagBottomSheetDialogBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.submitButton = (MaterialButton) bindings[1];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentRemoveMessageFlagBottomSheetDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentRemoveMessageFlagBottomSheetDialogBinding(inflater.inflate(R.layout.fragment_remove_message_flag_bottom_sheet_dialog, parent, attachToParent));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}

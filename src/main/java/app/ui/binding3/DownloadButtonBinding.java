/*
 * Binds a layout holding a download button and a loading progress bar inside a container. Three
 * slots are mapped, the root's tag is cleared and the binding is stored on the view. No variables
 * exist, so the dirty flag that invalidateAll sets is simply cleared on the first executeBindings.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;

public final class DownloadButtonBinding extends SingleViewBindingBase {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public DownloadButtonBinding(View view) {
        super((Object) null, view);
        this.mDirtyFlags = -1L;
        // Slot 0 is the container; download_button and progress_loading land in slots 1 and 2
        // through the id map.
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds);

        MaterialButton downloadButton = (MaterialButton) bindings[1];

        ProgressBar progressLoading = (ProgressBar) bindings[2];

        ConstraintLayout pdfAttachmentButtonContainer = (ConstraintLayout) bindings[0];

        pdfAttachmentButtonContainer.setTag((Object) null);

        view.setTag(R.id.dataBinding, this);

        // Replaces the -1 set above with 1 and schedules the first rebind.
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download_button, 1);
        sViewsWithIds.put(R.id.progress_loading, 2);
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
            // Only invalidateAll sets a flag here, so this stays true just until the rebind that
            // follows it has run.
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

/*
 * Binds the submission history screen: the constructor maps 5 view slots, hands the list and
 * toolbar to SubmissionHistoryBinding and creates a ClickHandler. The first executeBindings,
 * driven by the full-rebind bit 2, sets that handler as the toolbar's navigation listener. A
 * navigation click then arrives as onClick, which asks the view model, read as a
 * NavigationViewModel, to requestGroups; when no view model is set, the click does nothing.
 */
package app.submission.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ClickHandler;
import app.listeners.ClickCallback;
import app.ui.NavigationViewModel;

import com.branelor.ruralvista.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class SubmissionHistoryContentBinding extends SubmissionHistoryBinding implements ClickCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final ClickHandler mboundView0;

    static {
        // Each id's slot number must match the index the private constructor reads; for example
        // rv_submission_history at slot 4 becomes historyList.
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.cl_assignment_details, 3);
        sViewsWithIds.put(R.id.rv_submission_history, 4);
    }

    public SubmissionHistoryContentBinding(View root) {
        // 5 slots: root, toolbar and the three ids registered above.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private SubmissionHistoryContentBinding(View root, Object[] bindings) {
        super((Object) null, root, (RecyclerView) bindings[4], (MaterialToolbar) bindings[1]);
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        this.toolbar.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Created once, so each full rebind sets the same listener on the toolbar.
        this.mboundView0 = new ClickHandler(1, 18, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag set in this class, so every pass after invalidateAll sets the
            // navigation listener again.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int arg) {
        NavigationViewModel navigationViewModel = this.viewModel;
        if (navigationViewModel != null) {
            navigationViewModel.requestGroups();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so an invalidate during the pass is
            // kept for the next one.
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.toolbar.setNavigationOnClickListener(this.mboundView0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

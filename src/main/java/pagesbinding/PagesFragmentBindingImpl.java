/*
 * Binds the pages screen's layout to a PagesViewModel, whose flag LiveData decides whether the
 * empty text shows. Setting the view model or a change of the flag sets dirty bits, and
 * requestRebind schedules executeBindings. That step reads and clears the bits under the lock
 * before it touches any view.
 */
package pagesbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.branelor.media.pages.ui.PagesViewModel;
import com.branelor.ruralvista.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import databinding.PagesFragmentBinding;

public final class PagesFragmentBindingImpl extends PagesFragmentBinding {

    /**
     * Views that need only an id, not an expression; each number is the view's slot in the array
     * mapBindings fills, after the root (0) and the empty text (1).
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears the bits.
     */
    public long mDirtyFlags = -1L;

    public PagesFragmentBindingImpl(View view) {
        // The 4 is the number of view slots: root, empty text, tab layout and web view.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private PagesFragmentBindingImpl(View view, Object[] objArr) {
        super(null, view, (ConstraintLayout) objArr[0], (TabLayout) objArr[2], (WebView) objArr[3], (MaterialTextView) objArr[1]);
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        // Tagging the root with this binding lets data binding find the existing binding for the
        // view instead of creating another.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(PagesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        requestRebind();
    }

    // The binding's one variable is the view model, so a PagesViewModel value sets it
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof PagesViewModel) {
            setViewModel((PagesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the flag LiveData registered in executeBindings; a change sets bit 1, so the
        // next pass reads the flag again.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PagesViewModel viewModel = this.mViewModel;
        boolean noPages = false;
        // 0x7 covers all three bits, so a new view model, a flag change or a full invalidate each
        // make it read the flag again. Registering slot 0 again moves observation to the new
        // LiveData when the view model changes.
        if ((dirtyFlags & 0x7) != 0) {
            LiveData<Boolean> flag = viewModel != null ? viewModel.getMutableFlag() : null;
            updateLiveDataRegistration(0, flag);
            Boolean value = flag != null ? flag.getValue() : null;
            // safeUnbox turns a null (no view model or no value yet) into false, which keeps the
            // empty text hidden.
            noPages = ViewDataBinding.safeUnbox(value);
        }

        if ((dirtyFlags & 0x7) != 0) {
            // No pages (or a failed load): the empty text stands in for the tabs and the page
            this.emptyText.setVisibility(noPages ? View.VISIBLE : View.GONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mutableFlag
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds the forms list screen, whose only bound value is the toolbar subtitle. executeBindings
 * reads the ViewModel's current-school LiveData, registers it as observed field 0 and shows the
 * school's name. A later change to that LiveData reaches onFieldChange, which sets dirty bit 1 so
 * the next rebind rereads the name; invalidateAll sets bit 4 for a full rebind.
 */
package app.sytalix.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.school.model.School;

import com.branelor.media.sytalix.ui.FormsV2ListViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FormsListBindingImpl extends FormsListBinding {

    public static final SparseIntArray SPARSE_IDS;

    static {
        SPARSE_IDS = new android.util.SparseIntArray();
        SPARSE_IDS.put(com.branelor.ruralvista.R.id.toolbar, 2);
        SPARSE_IDS.put(com.branelor.ruralvista.R.id.srl_pagination_fragment, 3);
        SPARSE_IDS.put(com.branelor.ruralvista.R.id.forms_no_posts, 4);
        // mapBindings puts views with these ids into the given slots of a six-element array; the
        // constructor casts each slot to a view type, so ids and slot numbers must stay in step
        // with those casts.
        SPARSE_IDS.put(com.branelor.ruralvista.R.id.rv_forms_list, 5);
    }

    public long dirtyFlags;

    public FormsListBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, SPARSE_IDS));
    }

    private FormsListBindingImpl(View view, Object[] args) {
        super(view, (Toolbar) args[1], (RecyclerView) args[5],
                (SwipeRefreshLayout) args[3], (MaterialTextView) args[4], null);
        dirtyFlags = -1L;
        AppBarLayout appBarLayout = (AppBarLayout) args[2];
        toolbar.setTag(null);
        ((CoordinatorLayout) args[0]).setTag(null);
        view.setTag(com.branelor.ruralvista.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object schoolSource, int id) {
        boolean changed = false;

        // Only field 0, the current-school LiveData registered in executeBindings, is observed.
        if (localFieldId != 0) return false;

        LiveData currentSchool = (LiveData) schoolSource;

        // fieldId 0 sets bit 1, which passes the mask of 7 in executeBindings, so the subtitle is
        // reread.
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }

        return changed;
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FormsV2ListViewModel viewModel = this.viewModel;

        long requiredFlags = flags & 7L;

        String schoolName = null;
        if (requiredFlags != 0) {
            LiveData currentSchool = (viewModel != null) ? viewModel.getCurrentSchool() : null;
            // Registering on each pass moves the observation to the current LiveData and drops it
            // when the ViewModel or its LiveData is null.
            updateLiveDataRegistration(0, currentSchool);
            School school = (currentSchool != null) ? (School) currentSchool.getValue() : null;

            if (school != null)
                schoolName = school.getName();
        }

        // A null ViewModel, LiveData or school leaves schoolName null, which clears the subtitle.
        if (requiredFlags != 0) {
            // Show the school name as the toolbar subtitle
            toolbar.setSubtitle(schoolName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * No variable is accepted here; the ViewModel is set through setViewModel, which calls
     * invalidateAll.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Concrete binding that finds the feed screen's views in the inflated tree and keeps the toolbar
 * subtitle equal to the current school's name. A new view model, a change of its school LiveData,
 * or invalidateAll each sets a bit in dirtyFlags and requests a rebind. executeBindings then takes
 * the bits, re-registers the LiveData in slot 0 and writes the subtitle.
 */
package app.feed.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.core.ui.customviews.PermissionEmbedded;
import com.branelor.media.combined.feed.ui.CombinedFeedViewModel;
import com.branelor.ruralvista.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import app.school.model.School;

public final class CombinedFeedFragmentBindingImpl extends CombinedFeedFragmentBinding {
    /**
     * Bit 0x1 marks a school LiveData change, 0x2 a new view model and 0x4 a full invalidation;
     * any of them (mask 0x7) makes executeBindings rewrite the subtitle.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.notification_permission, 3);
        viewIdMap.put(R.id.srl_pagination_fragment, 4);
        viewIdMap.put(R.id.rv_combine_feed_list, 5);
        viewIdMap.put(R.id.tv_live_feed_no_posts, 6);
    }

    public CombinedFeedFragmentBindingImpl(View view) {
        // mapBindings fills an array of 7 found views, placing each id from viewIdMap at its
        // mapped index; the constructor reads them back by index.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIdMap));
    }

    private CombinedFeedFragmentBindingImpl(View view, Object[] objects) {
        super(null, view, (Toolbar) objects[1], (PermissionEmbedded) objects[3], (RecyclerView) objects[5], (SwipeRefreshLayout) objects[4], (MaterialTextView) objects[6]);
        // With all bits set, the binding counts as pending until invalidateAll narrows the flags
        // to 0x4.
        this.dirtyFlags = -1L;
        final AppBarLayout appBarLayout = (AppBarLayout) objects[2];
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) objects[0];
        this.toolbar.setTag(null);
        coordinatorLayout.setTag(null);
        // Lets this binding be fetched later from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        final long flags;
        synchronized (this) {
            flags = dirtyFlags;
        }
        return flags != 0L;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; this is harmless because all three bits lead to the same
            // rebind.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is not checked; returning false for other objects tells the caller the
        // variable was not used.
        if (variable instanceof CombinedFeedViewModel) {
            setViewModel((CombinedFeedViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(CombinedFeedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int index, Object obj, final int id) {
        // Slot 0, the school LiveData, is the only observed field.
        return index == 0 && onChangeViewModelCurrentSchoolState((LiveData) obj, id);
    }

    private boolean onChangeViewModelCurrentSchoolState(final LiveData liveData, final int id) {
        // Field id 0 stands for a change of the whole observed value.
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the same lock as the read means a change that arrives during binding
            // sets fresh bits for another pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        final CombinedFeedViewModel viewModel = this.viewModel;
        String name = null;
        if ((dirtyFlags & 0x7L) != 0x0L) {
            LiveData currentSchoolState;
            if (viewModel != null) {
                currentSchoolState = viewModel.getCurrentSchoolState();
            } else {
                currentSchoolState = null;
            }
            // Re-registered on each pass so that a replaced view model's LiveData is observed;
            // passing null drops the old observer.
            updateLiveDataRegistration(0, currentSchoolState);
            School school;
            if (currentSchoolState != null) {
                school = (School) currentSchoolState.getValue();
            } else {
                school = null;
            }
            if (school != null) {
                name = school.getName();
            }
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            // name is null when there is no model, no LiveData or no value, and that clears the
            // subtitle. Example: after setViewModel the flags are 0x2, and 0x2 & 0x7 = 2, so this
            // line runs.
            toolbar.setSubtitle(name);
        }
    }
}

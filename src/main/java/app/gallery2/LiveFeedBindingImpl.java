/*
 * Binds the live feed screen's views by id and keeps the toolbar's subtitle in step with the view
 * model's current school and its title with the current section. Each LiveData change arrives in
 * onFieldChange, which sets a bit in dirtyFlags under the object's lock. The framework later calls
 * executeBindings, which takes and clears those bits, re-registers the LiveData it needs and
 * writes only the toolbar text whose bits were set. invalidateAll, run at the end of construction,
 * forces the first full pass.
 */
package app.gallery2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.school.model.School;
import app.school.model.Section;

import com.branelor.media.livefeed.ui.LiveFeedViewModel;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import com.google.android.material.textview.MaterialTextView;

public final class LiveFeedBindingImpl extends LiveFeedBinding {

    /**
     * Maps layout view ids to fixed slots in the array that mapBindings fills, and the private
     * constructor casts views from those slots. Slots 0 and 1 are not in this map.
     */
    public static final SparseIntArray viewIdsMap;

    // Bit 1: school changed, bit 2: section changed, bit 8: full rebind.
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsMap = sparseIntArray;
        sparseIntArray.put(com.branelor.ruralvista.R.id.toolbar, 2);
        viewIdsMap.put(com.branelor.ruralvista.R.id.srl_pagination_fragment, 3);
        viewIdsMap.put(com.branelor.ruralvista.R.id.tv_live_feed_no_posts, 4);
        viewIdsMap.put(com.branelor.ruralvista.R.id.rv_live_feed_list, 5);
        viewIdsMap.put(com.branelor.ruralvista.R.id.pb_loading, 6);
    }

    public LiveFeedBindingImpl(View view) {
        // Asks mapBindings for 7 slots, one more than the highest index 6 used in viewIdsMap, then
        // hands the filled array to the private constructor.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIdsMap));
    }

    private LiveFeedBindingImpl(View view, Object[] views) {
        super(
            view,
            (Toolbar) views[1],
            (RecyclerView) views[5],
            (SwipeRefreshLayout) views[3],
            (AppBarLayout) views[2],
            (MaterialTextView) views[4],
            null
        );
        this.pbLoading = (ContentLoadingProgressBar) views[6];
        // Clears the plain tags of the toolbar and root view. The binding itself is stored next
        // under the separate dataBinding key.
        this.toolbar.setTag(null);
        ((CoordinatorLayout) views[0]).setTag(null);
        // Storing this under R.id.dataBinding lets data binding lookups on the root view return
        // this existing binding.
        view.setTag(com.branelor.ruralvista.R.id.dataBinding, this);
        // Starts with a full rebind, so the toolbar text is set on the first pass before any
        // LiveData has reported a change.
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the school LiveData and 1 is the section LiveData, matching the ids
        // passed to updateLiveDataRegistration in executeBindings. Any other id marks nothing and
        // returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onViewModelChanged(fieldId);
        }
        // Only fieldId 0 counts as a change of the school data. In that case bit 1 is set, and
        // true tells the framework a rebind is needed.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long flags;
        // Taking and zeroing the flags under the lock means a change that arrives while this pass
        // runs sets fresh bits, and the next pass handles it.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveFeedViewModel liveFeedViewModel = this.viewModel;
        String subtitle = null;
        String title = null;
        // Masks: 13 is bits 1, 4 and 8 for the subtitle, 14 is bits 2, 4 and 8 for the title, and
        // 15 is any of them. After invalidateAll the flags are 8, so both branches run. A school
        // change alone gives 1, and 1 & 14 is 0, so the title is left as it is.
        if ((15 & flags) != 0) {
            if ((flags & 13) != 0) {
                LiveData schoolData = liveFeedViewModel != null ? liveFeedViewModel.getCurrentSchoolState() : null;
                // Registering under id 0 even when schoolData is null drops any earlier observer,
                // so a null view model stops feeding updates.
                updateLiveDataRegistration(0, schoolData);
                School school = schoolData != null ? (School) schoolData.getValue() : null;
                // A null view model, LiveData or School all end with a null subtitle, which clears
                // the toolbar's subtitle.
                subtitle = school != null ? school.getName() : null;
            }
            if ((flags & 14) != 0) {
                LiveData sectionData = liveFeedViewModel != null ? liveFeedViewModel.getCurrentSectionState() : null;
                updateLiveDataRegistration(1, sectionData);
                Section section = sectionData != null ? (Section) sectionData.getValue() : null;
                if (section != null) {
                    title = section.getName();
                }
            }
        }
        // The same masks guard the writes, so a pass triggered only by the section leaves the
        // subtitle untouched instead of clearing it.
        if ((flags & 13) != 0) {
            this.toolbar.setSubtitle(subtitle);
        }
        if ((flags & 14) != 0) {
            this.toolbar.setTitle(title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the 8 set by invalidateAll, means a pass is still owed.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 8 alone already selects both toolbar writes in
            // executeBindings.
            this.dirtyFlags = 8L;
        }
        // Schedules executeBindings, and the flags set just above decide what it rewrites.
        requestRebind();
    }

    /**
     * onFieldChange calls this for local field 1, the section LiveData. It sets bit 2 only when
     * fieldId is 0.
     */
    public final boolean onViewModelChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

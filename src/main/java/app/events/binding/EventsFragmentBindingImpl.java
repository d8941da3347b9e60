/*
 * Binds the events screen layout: the calendar gets the view model, the toolbar title shows the
 * current section name and the subtitle shows the current school name. Two LiveData sources from
 * the view model are observed as local fields 0 (school) and 1 (section). Their changes set bits
 * in dirtyFlags, and executeBindings reads and clears those bits under the object lock, then
 * updates only the views whose masks match.
 */
package app.events.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.calendar.ui.CalendarView;
import com.branelor.media.events.ui.EventsViewModel;
import com.branelor.ruralvista.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import app.school.model.School;
import app.school.model.Section;

public final class EventsFragmentBindingImpl extends EventsFragmentBinding {

    /**
     * Maps view ids to slots in the 9-slot bindings array; slots 0 to 2, used for the coordinator,
     * toolbar and calendar, are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.athletics_toolbar_container, 4);
        sViewsWithIds.put(R.id.srl_pagination_fragment, 5);
        sViewsWithIds.put(R.id.cl_events_container, 6);
        sViewsWithIds.put(R.id.tv_events_empty_results, 7);
        sViewsWithIds.put(R.id.rv_events_list, 8);
    }

    /**
     * Bit 1 means the school changed, bit 2 the section changed and bit 8 everything; bit 4 is
     * tested by the masks 12, 13 and 14 but is not set in this class.
     */
    public long dirtyFlags;

    public EventsFragmentBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    // The views are looked up once and then handed to the base constructor.
    private EventsFragmentBindingImpl(View root, Object[] bindings) {
        super(null, root, (AppBarLayout) bindings[3], (CalendarView) bindings[2],
                (CoordinatorLayout) bindings[0], (MaterialToolbar) bindings[1], (RecyclerView) bindings[8],
                (SwipeRefreshLayout) bindings[5], (MaterialTextView) bindings[7]);
        ConstraintLayout toolbarContainer = (ConstraintLayout) bindings[4];
        ConstraintLayout eventsContainer = (ConstraintLayout) bindings[6];
        // Starts fully dirty; the invalidateAll call just below narrows this to 8, which every
        // mask in executeBindings matches.
        this.dirtyFlags = -1L;
        this.calendar.setTag(null);
        this.coordinator.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the school LiveData and 1 is the section LiveData; any other slot is
        // ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData liveData = (LiveData) object;
            return this.onTitleChanged(fieldId);
        }
        LiveData liveData = (LiveData) object;
        // Only fieldId 0, the whole-object change, marks the school as dirty.
        if (fieldId == 0) {
            synchronized (this) {

                this.dirtyFlags |= 1L;

            }
            changed = true;
        }
        return changed;
    }

    /**
     * Follows the same rule as field 0 but sets bit 2, so only the title is rebound.
     */
    public boolean onTitleChanged(final int it) {
        if (it == 0) {
            synchronized (this) {

                this.dirtyFlags |= 2;

            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so changes that arrive during the
            // rebind set fresh bits for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String schoolName = null;
        String sectionName = null;
        long pendingAny = dirty & 15;
        if (pendingAny != 0L) {
            EventsViewModel viewModel = this.viewModel;
            // 13 = 1|4|8. For dirty = 1: 1&13 = 1, so the subtitle updates, while 1&14 and 1&12
            // are 0, so the title and calendar stay as they are.
            long pendingSchool = dirty & 13;
            if (pendingSchool != 0L) {
                LiveData schoolFlow = null;
                if (viewModel != null) {
                    schoolFlow = viewModel.getSchoolFlow();
                }
                // Re-points the observer of field 0 at the current school LiveData, so its later
                // changes come back through onFieldChange.
                this.J(0, schoolFlow);
                School school = null;
                if (schoolFlow != null) {
                    school = (School) schoolFlow.getValue();
                }
                // With no view model, no LiveData or no value, schoolName stays null and the
                // subtitle is set to null.
                if (school != null) {
                    schoolName = school.getName();
                }
            }
            long pendingSection = dirty & 14;
            if (pendingSection != 0L) {
                LiveData sectionFlow = null;
                if (viewModel != null) {
                    sectionFlow = viewModel.getSectionFlow();
                }
                this.J(1, sectionFlow);
                Section section = null;
                if (sectionFlow != null) {
                    section = (Section) sectionFlow.getValue();
                }
                if (section != null) {
                    sectionName = section.getName();
                }
            }
        }
        // 12 = 4|8, so the calendar is rebound only on a full rebind or bit 4, never on a LiveData
        // change.
        long pendingViewModel = dirty & 12;
        if (pendingViewModel != 0L) {
            this.calendar.setViewModel(this.viewModel);
        }
        if ((dirty & 13) != 0) {
            this.toolbar.setSubtitle(schoolName);
        }
        if ((dirty & 14) != 0) {
            this.toolbar.setTitle(sectionName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 matches masks 12, 13 and 14, so the next executeBindings updates the calendar,
            // subtitle and title.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }
}

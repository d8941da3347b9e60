/*
 * Extends the shared athletics binding. The constructor maps athletics_fragment's ten views into
 * slots and passes them to the base class, which holds them as fields such as `calendarStrip` and
 * `transitionRoot`. The one variable is the AthleticsViewModel. `executeBindings` hands it to the
 * calendar strip when the model changed or everything was invalidated. `setVariable` accepts no
 * id, so only the typed setter sets the model.
 */
package athleticsbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.calendar.ui.CalendarView;
import com.branelor.media.athletics.ui.AthleticsViewModel;
import com.branelor.ruralvista.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/** The athletics module's binding of athletics_fragment, as its mapper makes it: the calendar bound to the screen's view model. */
public final class AthleticsFragmentBinding extends app.scores.binding.AthleticsFragmentBinding {

    /**
     * Slots 2 to 9. Slots 0 and 1 are not in this map: they are the root and the calendar strip,
     * whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.athletics_calendar_container, 4);
        sViewsWithIds.put(R.id.athletics_filter_button, 5);
        sViewsWithIds.put(R.id.athletics_filter_summary, 6);
        sViewsWithIds.put(R.id.srl_pagination_fragment, 7);
        sViewsWithIds.put(R.id.athletics_empty, 8);
        sViewsWithIds.put(R.id.athletics_list, 9);
    }

    /**
     * Starts fully dirty; the constructor's `invalidateAll` replaces this with 2.
     */
    public long dirtyFlags = -1L;

    public AthleticsFragmentBinding(View root) {
        // Ten slots: the root, the calendar, and the eight mapped ids.
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private AthleticsFragmentBinding(View root, Object[] bindings) {
        // The base constructor's argument order differs from the slot order. For example, the
        // calendar is slot 1 but the fifth argument, so check both if slots change.
        super(null, root, (AppBarLayout) bindings[2], (ViewGroup) bindings[4], (CalendarView) bindings[1], (View) bindings[5],
                (TextView) bindings[6], (TextView) bindings[8], (RecyclerView) bindings[9], (SwipeRefreshLayout) bindings[7],
                (MaterialToolbar) bindings[3], (ViewGroup) bindings[0]);
        // Clears the tags on the root and the calendar after mapping.
        this.calendarStrip.setTag(null);
        this.transitionRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(AthleticsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 marks a changed view model.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, not even the view model's.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a concurrent `setViewModel`
            // schedules its own pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 3 covers either bit. After construction the flags are 2, so the calendar gets the
        // model even when it is still null.
        if ((flags & 3L) != 0L) {
            this.calendarStrip.setViewModel(this.mViewModel);
        }
    }
}

package app.events.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.calendar.ui.CalendarView;
import com.branelor.media.events.ui.EventsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public abstract class EventsFragmentBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final CalendarView calendar;
    public final CoordinatorLayout coordinator;
    public final MaterialToolbar toolbar;
    /**
     * The display container for the event cells
     */
    public final RecyclerView eventsList;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Indicates to the user that there are no matching events
     */
    public final MaterialTextView emptyText;
    public EventsViewModel viewModel;

    public EventsFragmentBinding(Object _bindingComponent, View _root, AppBarLayout appBar, CalendarView calendar, CoordinatorLayout coordinator, MaterialToolbar toolbar, RecyclerView eventsList, SwipeRefreshLayout refreshLayout, MaterialTextView emptyText) {
        super(_bindingComponent, _root, 2);
        this.appBar = appBar;
        this.calendar = calendar;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
        this.eventsList = eventsList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    /** The events list and its empty text under the names of their views (rv_events_list, tv_events_empty_results). */
    public RecyclerView getRvEventsList() {
        return eventsList;
    }

    public MaterialTextView getTvEventsEmptyResults() {
        return emptyText;
    }

    /** Observes the live data of the binding's field {@code localFieldId} (ViewDataBinding.updateLiveDataRegistration). */
    protected boolean J(int localFieldId, LiveData<?> observable) {
        return updateLiveDataRegistration(localFieldId, observable);
    }
}

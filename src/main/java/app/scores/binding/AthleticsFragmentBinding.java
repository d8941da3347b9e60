/*
 * Data binding for the athletics screen's layout: the constructor stores each laid-out view once
 * in a final field, and a concrete subclass implements setViewModel to attach the
 * AthleticsViewModel the layout reads.
 */
package app.scores.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.calendar.ui.CalendarView;
import com.branelor.media.athletics.ui.AthleticsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/** Binding of athletics_fragment: the toolbar, the sports filter and the month calendar over the list of games. */
public abstract class AthleticsFragmentBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final ViewGroup calendarContainer;
    public final CalendarView calendarStrip;
    public final View filterButtonLayout;
    public final TextView filterSummary;
    public final TextView noAthletics;
    public final RecyclerView rvAthletics;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final MaterialToolbar toolbar;
    public final ViewGroup transitionRoot;

    /**
     * Protected so the subclass's setViewModel can store it; getViewModel returns null until a
     * view model has been set.
     */
    protected AthleticsViewModel mViewModel;

    protected AthleticsFragmentBinding(Object _bindingComponent, View _root, AppBarLayout appBarLayout, ViewGroup calendarContainer,
            CalendarView calendarStrip, View filterButtonLayout, TextView filterSummary, TextView noAthletics, RecyclerView rvAthletics,
            SwipeRefreshLayout swipeRefreshLayout, MaterialToolbar toolbar, ViewGroup transitionRoot) {
        // ViewDataBinding takes the count of observed local fields as its third argument; 0 means
        // this base class registers none of its own.
        super(_bindingComponent, _root, 0);
        this.appBarLayout = appBarLayout;
        this.calendarContainer = calendarContainer;
        this.calendarStrip = calendarStrip;
        this.filterButtonLayout = filterButtonLayout;
        this.filterSummary = filterSummary;
        this.noAthletics = noAthletics;
        this.rvAthletics = rvAthletics;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.transitionRoot = transitionRoot;
    }

    /**
     * Abstract: the subclass decides how a new view model is stored and rebound, while
     * getViewModel reads only mViewModel.
     */
    public abstract void setViewModel(AthleticsViewModel viewModel);

    public AthleticsViewModel getViewModel() {
        return mViewModel;
    }

    /** The games list and its empty text under the names the list's collectors use. */
    public RecyclerView getContentView() {
        return rvAthletics;
    }

    /**
     * Returns the no-games text view; this getter changes nothing, so showing or hiding it against
     * the list's contents is up to its callers.
     */
    public TextView getEmptyView() {
        return noAthletics;
    }
}

/*
 * Abstract binding for the staff screen. It keeps the staff list, its swipe refresh layout, the
 * toolbar and the empty-results text, plus the StaffViewModel the subclass binds. Each getter
 * returns one of these same fields, the list under two names.
 */
package app.staff.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.media.staff.ui.StaffViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public abstract class StaffFragmentBinding extends ViewDataBinding {

    public final RecyclerView staffList;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialToolbar toolbar;
    public final MaterialTextView emptyText;

    public StaffViewModel mViewModel;

    public StaffFragmentBinding(Object obj, View view, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, MaterialToolbar materialToolbar, MaterialTextView materialTextView) {
        // Two observable local fields, which the subclass uses for the current school and section
        // LiveData.
        super(obj, view, 2);
        this.staffList = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.toolbar = materialToolbar;
        this.emptyText = materialTextView;
    }

    /**
     * Implemented by the subclass, which also marks the view model dirty and requests a rebind.
     */
    public abstract void setViewModel(StaffViewModel viewModel);

    public StaffViewModel getViewModel() {
        return mViewModel;
    }

    // The list and its refresh layout under the names the fragment and its collectors use.
    public RecyclerView getRecyclerView() {
        return staffList;
    }

    public SwipeRefreshLayout getCalendarRefreshLayout() {
        return refreshLayout;
    }

    // The list and its empty-results text under the names the list collector uses.
    public RecyclerView getRvStaffList() {
        return staffList;
    }

    public MaterialTextView getTxtEmptyResults() {
        return emptyText;
    }
}

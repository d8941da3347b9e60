package app.databinding;

import androidx.lifecycle.u1_2;
import androidx.lifecycle.w0_2;

public final class FilterDialogViewModel extends u1_2 {
    public final w0_2 dismiss;

    public final w0_2 mutableSelectedFilter;

    public final w0_2 selectedFilter;

    public final w0_2 mutableFilterItems;

    public final w0_2 filterItems;

    public final w0_2 mutableDismiss;

    public FilterDialogViewModel() {
        w0_2 selectedFilterData = new w0_2();
        this.mutableSelectedFilter = selectedFilterData;
        this.selectedFilter = selectedFilterData;
        w0_2 filterItemsData = new w0_2();
        this.mutableFilterItems = filterItemsData;
        this.filterItems = filterItemsData;
        w0_2 dismissData = new w0_2();
        this.mutableDismiss = dismissData;
        this.dismiss = dismissData;
    }
}

/*
 * ViewModel for the filter dialog that holds three LiveData channels: the selected filter, the
 * filter items and a dismiss signal. Each channel is exposed through two fields that refer to the
 * same MutableLiveData, so a value written through one field is seen by observers of the other.
 */
package app.databinding;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class FilterDialogViewModel extends ViewModel {
    public final MutableLiveData dismiss;

    public final MutableLiveData mutableSelectedFilter;

    public final MutableLiveData selectedFilter;

    public final MutableLiveData mutableFilterItems;

    public final MutableLiveData filterItems;

    public final MutableLiveData mutableDismiss;

    public FilterDialogViewModel() {
        // The same instance is assigned to both fields; making two separate objects here would
        // break the link between writer and observer.
        MutableLiveData selectedFilterData = new MutableLiveData();
        this.mutableSelectedFilter = selectedFilterData;
        this.selectedFilter = selectedFilterData;
        MutableLiveData filterItemsData = new MutableLiveData();
        this.mutableFilterItems = filterItemsData;
        this.filterItems = filterItemsData;
        MutableLiveData dismissData = new MutableLiveData();
        this.mutableDismiss = dismissData;
        this.dismiss = dismissData;
    }
}

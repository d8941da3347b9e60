package app.ui.binding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.coroutines.suspend.EldaNixSource
import app.menu.Menu
import app.school.model.FeedType
import app.school.model.Filter
import app.school.model.Section
import com.branelor.media.dining.ui.DiningFragment
import com.branelor.media.dining.ui.DiningViewModel
import datasource.DiningDataSourceFactory

/*
 * The getters DiningFragmentObserver calls (in their Java form) on the dining screen's Kotlin properties, and the
 * screen's hook that hands it the section's USDA statement.
 */

fun DiningFragment.getDiningViewModel(): DiningViewModel = getViewModel() as DiningViewModel

fun DiningViewModel.getMutableRefreshing(): MutableLiveData<Menu> = refreshing

fun DiningViewModel.getMenuItems(): MutableLiveData<List<Filter>> = menuItems

fun DiningViewModel.getDiningDataSourceFactory(): DiningDataSourceFactory = diningDataSourceFactory

fun DiningDataSourceFactory.getSelectedMenuId(): Long? = id

fun DiningDataSourceFactory.setSelectedMenuId(menuId: Long?) {
    id = menuId
}

fun DiningDataSourceFactory.getMenuFlow(): LiveData<EldaNixSource?> = menuFlow

fun Section.getType(): FeedType = type

fun Section.getFilters(): List<Filter> = filters

fun Filter.getId(): Long = id

/** The section's statement, once loaded, goes to the observer's disclaimer case (2): the link under the menus. */
fun DiningFragment.observeDisclaimer() {
    getDiningViewModel().diningData.observe(viewLifecycleOwner) { data ->
        DiningFragmentObserver(this, 2).invoke(data)
    }
}

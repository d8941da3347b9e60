/*
 * One tab listener serves several screens: id picks the behaviour, and target must be the matching
 * type or the cast throws ClassCastException. Id 0 switches the classwork filter and id 4 switches
 * the stream type; each reloads its paging source only when the value changes. Id 1 restyles tab
 * text, with selection and unselection paired. Id 2 selects a page from the view model, and id 3
 * and every other id move a pager to the tab's position.
 */
package app.classwork.list

import androidx.viewpager.widget.ViewPager
import app.core.orZero
import com.branelor.classwork.ui.ClassworkListFragment
import com.branelor.core.ui.customviews.FontTabLayout
import com.branelor.media.pages.ui.PagesFragment
import com.branelor.pbis.behavior.BehaviorFragment
import com.branelor.rooms.streams.ui.StreamsFragment
import com.google.android.material.tabs.TabLayout

/**
 * Tab listener whose behaviour depends on [id]; [target] is the fragment, tab layout
 * or view pager the selection is forwarded to.
 */
class ClassworkTabSelectedListener(
    val id: Int,
    val target: Any
) : TabLayout.OnTabSelectedListener {
    /**
     * Reselecting a tab does nothing for any id.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Only id 1 reacts, restoring the unselected look that onTabSelected replaced.
        if (id == 1) {
            val layout = target as FontTabLayout
            val view = layout.getTabTextView(tab!!.position)
            if (view != null) {
                view.setTextAppearance(layout.unselectedTextAppearance)
                // Setting a text appearance can overwrite the text colour, so the layout's colour
                // list is applied again afterwards.
                view.setTextColor(layout.tabTextColors)
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (id) {
            0 -> (target as ClassworkListFragment).classworkViewModel.apply {
                selectedTabIndex = tab?.position.orZero()
                val filterToLookFor = filters[selectedTabIndex]
                // The tab index indexes filters. Invalidating makes the paging source reload with
                // the new filter, and an unchanged filter avoids a needless reload.
                if (filterToLookFor != pagingSourceFactory.filter) {
                    pagingSourceFactory.filter = filterToLookFor
                    pagingSourceFactory.pageDataSource?.invalidate()
                }
            }
            1 -> {
                val layout = target as FontTabLayout
                val view = layout.getTabTextView(tab!!.position)
                if (view != null) {
                    view.setTextAppearance(layout.selectedTextAppearance)
                    view.setTextColor(layout.tabTextColors)
                }
            }
            2 -> {
                val model = (target as PagesFragment).pagesViewModel
                val position = tab!!.position
                val list = model.pages.value
                // A null page list or a position past its end leaves the selected page as it was.
                if (list != null && position < list.size) {
                    model.selectedPage.setValue(list[position])
                }
            }
            // The tab position is used directly as the pager page, so tabs and pages must be in
            // the same order.
            3 -> (target as BehaviorFragment).binding.pager.currentItem = tab!!.position
            4 -> (target as StreamsFragment).viewModel.apply {
                selectedType = tab?.position.orZero()
                val listType = streamTypes[selectedType]
                // The stream type is published on every selection, but the data source is only
                // invalidated when the type differs.
                mutableSelectedStreamType.setValue(listType)
                if (streamsDataSourceFactory.postType != listType) {
                    streamsDataSourceFactory.postType = listType
                    streamsDataSourceFactory.pagingSource?.invalidate()
                }
                // Pending requests are dropped on every id 4 selection, whether or not the type
                // changed.
                pendingRequests.clear()
            }
            else -> (target as ViewPager).currentItem = tab!!.position
        }
    }
}

/*
 * Observer callback whose kind picks how the value is read: 0 as a Section, 1 as a nullable
 * Filter, and any other kind as a numeric article id. Each branch updates the news view model; a
 * filter change also reloads paging and restyles the toolbar filter button.
 */
package news.ui

import android.view.View
import app.news.databinding.NewsFragmentBindingBase
import app.school.model.FeedType
import app.school.model.Filter
import app.school.model.Section
import app.ui.resolveThemeColor
import com.branelor.media.news.ui.NewsFragment
import com.branelor.ruralvista.R
import news.paging.NewsArticlePagingSource

class NewsFragmentObserver(
    val fragment: NewsFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val section = p1 as Section
                // Other feed types are ignored. A news section replaces the list value and clears
                // any selected article.
                if (section.type == FeedType.NEWS) {
                    section.filters.let(fragment.newsViewModel.mutableNewsList::setValue)
                    fragment.newsViewModel.selectNewsById(null)
                }
            }

            1 -> {
                val filter = p1 as Filter?
                fragment.newsViewModel.newsDataSourceFactory.apply {
                    val newId = filter?.id
                    if (newId != newsFilterId) {
                        newsFilterId = newId
                    }
                    // Reload the paging source so the new filter takes effect
                    (newsDataSource as NewsArticlePagingSource?)?.invalidate()

                    val addFilterItem = (fragment.binding as NewsFragmentBindingBase).toolbar.getChildAt(0)
                        .findViewById<View>(R.id.news_menu_filter)

                    addFilterItem?.apply {
                        setBackgroundResource(R.drawable.circle_menu_item_primary)
                        // An alpha of 25 out of 255 leaves the circle faint when no filter is set;
                        // a full 255 marks an active filter.
                        background.alpha = if (filter == null) 25 else 255
                    }

                    val icon = (fragment.binding as NewsFragmentBindingBase).toolbar.menu.findItem(R.id.news_menu_filter).icon
                    icon?.setTint(
                        fragment.requireContext().resolveThemeColor(
                            if (filter == null) com.facebook.stetho.R.attr.colorPrimary else com.branelor.ruralvista.R.attr.colorOnPrimary
                        )
                    )

                    val refreshLayout = (fragment.binding as NewsFragmentBindingBase).refreshLayout
                    // Replaced on every filter change. It stops the spinner at once and asks the
                    // adapter to refresh.
                    refreshLayout.setOnRefreshListener { refreshLayout.isRefreshing = false; fragment.newsAdapter.refresh() }
                }
            }

            else -> {
                // Any Number is accepted and widened to Long, so an Int id of 7 selects 7L.
                val id = (p1 as Number).toLong()
                fragment.newsViewModel.selectNewsById(id)
            }
        }
    }
}

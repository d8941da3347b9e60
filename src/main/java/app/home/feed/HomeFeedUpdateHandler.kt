/*
 * A single callback whose behaviour is chosen by type. Type 0 reacts to a school by pushing Unit
 * into the section-id state. Type 1 renders feed load results into the fragment. Any other type
 * adjusts the notification banner from a count. On success it updates the logo, the combined list
 * and its adapter, the events flag, the event pager with its tab indicators and snapping, and the
 * menu state. The last scroll listener is kept so repeated results replace it rather than stacking
 * listeners.
 */
package app.home.feed

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.PagerSnapHelper
import app.core.LoadingUiState
import app.core.SuccessUiState
import app.core.ValueSource
import app.home.model.HomeFeedData
import app.school.model.FeedType
import app.school.model.School
import com.branelor.app.home.ui.HomeFragment
import com.branelor.ruralvista.R
import com.bumptech.glide.Glide

class HomeFeedUpdateHandler(val fragment: HomeFragment, val type: Int) : (Any?) -> Unit {
    private var snapListener: SnapPageTabListener? = null

    override fun invoke(input: Any?) {
        when (type) {
            0 -> {
                // The cast only checks the type and throws if input is not a School; the value
                // itself is unused.
                input as School
                fragment.homeViewModel.mutableSectionId.value = Unit
            }
            1 -> (input as ValueSource).run {
                // The refresh spinner is stopped for every state, including loading.
                fragment.binding.refreshLayout.isRefreshing = false
                when (this) {
                    is LoadingUiState -> Unit
                    is SuccessUiState -> (value as HomeFeedData).run {
                        if (header.imageUrl.isNotEmpty()) {
                            Glide.with(fragment).load(header.imageUrl).centerInside().circleCrop().into(fragment.binding.logo)
                        }
                        fragment.homeViewModel.mutableThirdState.value = combinedList
                        // The state is updated even for an empty list, but the adapter is replaced
                        // only when the list has items.
                        if (combinedList.isNotEmpty()) {
                            fragment.combinedFeedAdapter = CombinedFeedAdapter(fragment.homeViewModel, combinedList)
                            fragment.binding.eventsRecycler.adapter = fragment.combinedFeedAdapter
                        }
                        // The value is true when an EVENTS section exists, and null when there is
                        // no school.
                        fragment.homeViewModel.mutableRefreshState.value =
                            fragment.homeViewModel.mutableCurrentSchool.value?.sections?.any { section -> section.type == FeedType.EVENTS }
                        fragment.homeViewModel.mutableSecondState.value = events
                        if (events.isNotEmpty()) {
                            fragment.binding.feedRecycler.adapter = EventFeedAdapter(fragment.homeViewModel, events)
                            val size = events.size
                            fragment.binding.tabLayout.removeAllTabs()
                            // The tab strip is the TabLayout's first child; disabling each tab
                            // view makes the indicators non-clickable.
                            val tabStrip = fragment.binding.tabLayout.getChildAt(0) as LinearLayout
                            // One disabled tab per event, used as a page indicator
                            repeat(size) { index ->
                                fragment.binding.tabLayout.run { addTab(newTab().setIcon(R.drawable.home_events_tab_selector)) }
                                tabStrip.getChildAt(index).isEnabled = false
                            }
                            PagerSnapHelper().apply {
                                (fragment.binding.feedRecycler.onFlingListener as? PagerSnapHelper)?.attachToRecyclerView(null)
                                fragment.binding.feedRecycler.onFlingListener = null
                                attachToRecyclerView(fragment.binding.feedRecycler)
                            }.also {
                                // The listener from an earlier result is removed so only one
                                // tracks the new snap helper.
                                snapListener?.let { old -> fragment.binding.feedRecycler.removeOnScrollListener(old) }
                                snapListener = SnapPageTabListener(it, fragment).also { listener -> fragment.binding.feedRecycler.addOnScrollListener(listener) }
                            }
                        }
                        if (menus.isNotEmpty()) {
                            // postValue delivers the first menu asynchronously on the main thread.
                            fragment.homeViewModel.mutableFirstState.postValue(menus.first())
                        } else {
                            fragment.binding.emptyContainer.visibility = View.GONE
                        }
                    }
                }
            }
            else -> {
                // A null count throws NullPointerException here.
                val count = (input as Int?)!!
                fragment.binding.cameraPermission.apply {
                    // A count above 1 shows the settings button and the notifications text: 2
                    // shows the button, 1 hides it.
                    setSettingsButtonVisibility(count > 1)
                    setSubtitle(if (count > 1) R.string.notifications_text else R.string.receive_important_updates_text)
                }
            }
        }
    }
}

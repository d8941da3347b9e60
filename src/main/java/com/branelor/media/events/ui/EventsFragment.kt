/*
 * Shows the current section's events as a paged list. setUpObservers creates the adapter and feeds
 * it from the view model's paging flow. The swipe-refresh spinner is driven from three sources:
 * the adapter's refresh load state, the view model's loading pair and its error stream.
 * Pull-to-refresh is gated on the app bar's position. The toolbar filter item opens the filters
 * dialog.
 */
package com.branelor.media.events.ui

import android.view.MenuItem
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import app.ui.NavigationViewModel
import com.branelor.ruralvista.R
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import app.events.binding.EventsFragmentBinding
import decoration.SpacingItemDecoration as ItemSpacingDecoration
import app.events.EventsAdapter
import app.events.EventsFragmentCallback
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EventsFragment :
    Hilt_EventsFragment<EventsFragmentBinding>() {

    /**
     * Scoped to this fragment's own ViewModelStore with the default factory and creation extras,
     * and created on first access; getEventsViewModel and eventsViewModel both read this one
     * delegate.
     */
    private val viewModelDelegate = createViewModelLazy(
        EventsViewModel::class, { viewModelStore },
        { defaultViewModelCreationExtras }, { defaultViewModelProviderFactory }
    )

    /**
     * Assigned in setUpObservers; any use before that assignment throws.
     */
    lateinit var adapter: EventsAdapter

    override fun getLayoutId() = R.layout.events_fragment

    override fun setUpObservers() {
        activity?.title = getString(R.string.title_events_fragment)
        getEventsViewModel().sectionFlow.observe(viewLifecycleOwner) { adapter.refresh() }
        // A new EventsFragmentCallback is built for each section value and invoked with it.
        getEventsViewModel().sectionFlow.observe(viewLifecycleOwner) { EventsFragmentCallback(this, 1)(it) }
        with(binding) {
            toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }
            adapter = EventsAdapter(getEventsViewModel(), rvEventsList)
            rvEventsList.addItemDecoration(ItemSpacingDecoration(24))
            rvEventsList.adapter = adapter
            // Launched in the view's lifecycle scope, so collection stops with the view;
            // collectLatest drops an older PagingData's submitData when a newer one arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                getEventsViewModel().eventsFlow.collectLatest { adapter.submitData(it) }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                adapter.loadStateFlow.collectLatest {
                    // The spinner shows only while the adapter's refresh load is Loading.
                    refreshLayout.isRefreshing = it.refresh is LoadState.Loading
                }
            }
        }
        with(getEventsViewModel()) {
            selectedEvent.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
            // A new date restarts the list at the top.
            selectedDate.observe(viewLifecycleOwner) { binding.rvEventsList.scrollToPosition(0) }
            dates.observe(viewLifecycleOwner) { binding.invalidateAll() }
            error.observe(viewLifecycleOwner) { binding.refreshLayout.isRefreshing = false }
            // Only the first element drives the spinner, so reload's Pair(false, true) hides it.
            loading.observe(viewLifecycleOwner) { binding.refreshLayout.isRefreshing = it.first }
        }
        with(binding) {
            // Pull-to-refresh is enabled only at offset 0, the fully expanded bar; any collapse
            // disables it.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                refreshLayout.isEnabled = verticalOffset == 0
            })
            refreshLayout.setOnRefreshListener {
                // The spinner is cleared at once; the loadStateFlow collector shows it again while
                // the refresh is Loading.
                adapter.refresh()
                refreshLayout.isRefreshing = false
            }
        }
    }

    /** The toolbar's filter opens the section's filters. */
    override fun onOptionsItemSelected(item: MenuItem) = (item.itemId == R.id.events_filter)
        .also { if (it) findNavController().navigate(R.id.filtersBottomSheetDialog) }

    override fun bindViewModel() {
        binding.viewModel = getEventsViewModel()
    }

    override fun getViewModel(): NavigationViewModel = getEventsViewModel()

    fun getEventsViewModel() = viewModelDelegate.value

    /**
     * Without this rename, the property's JVM getter getEventsViewModel() would clash with the
     * function of the same signature above.
     */
    @get:JvmName("eventsViewModel")
    val eventsViewModel: EventsViewModel
        get() = viewModelDelegate.value
}

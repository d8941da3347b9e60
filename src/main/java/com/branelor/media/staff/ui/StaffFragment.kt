/*
 * Shows the paged staff directory in a list, driven by StaffViewModel. bindViews attaches the
 * adapter, spacing and toolbar search handling. observeData then forwards view-model events,
 * clears the school filter whenever the section changes and collapses search on each filter
 * change. It also feeds pages into the adapter and ties pull-to-refresh to the adapter's load
 * state.
 */
package com.branelor.media.staff.ui

import android.view.MenuItem

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.map
import com.branelor.media.staff.ui.model.StaffMemberUI

import app.staff.databinding.StaffFragmentBinding
import app.ui.NavigationViewModel
import app.ui.observeWithLifecycle
import app.ui.handleAction
import kotlinx.coroutines.flow.receiveAsFlow
import staff.SpacingItemDecoration
import staff.StaffListAdapter
import staff.listenToSearch
import staff.listenToFilters
import com.branelor.ruralvista.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class StaffFragment : Hilt_StaffFragment<StaffFragmentBinding>() {
    lateinit var adapter: StaffListAdapter

    val staffViewModel: StaffViewModel by viewModels()

    var searchView: SearchView? = null

    /**
     * Holds the last query, which is put back into the SearchView each time the menu item is
     * tapped.
     */
    var searchQuery: String = ""

    var searchJob: Job? = null

    private var searchMenuItem: MenuItem? = null

    override fun getLayoutId() = R.layout.staff_fragment

    override fun initAdapter() {
        adapter = StaffListAdapter(staffViewModel)
    }

    override fun getViewModel(): NavigationViewModel = staffViewModel

    override fun bindViews() {
        with(getBinding()) {
            viewModel = staffViewModel
            staffList.adapter = adapter
            staffList.addItemDecoration(SpacingItemDecoration())
            // The menu item and its SearchView are captured only on a tap, so both stay null until
            // then. The query is restored without being submitted.
            toolbar.setOnMenuItemClickListener { menuItem ->
                searchMenuItem = menuItem
                searchView = menuItem.actionView as? SearchView
                searchView?.setQuery(searchQuery, false)
                true
            }
        }
        listenToSearch()
        listenToFilters()
    }

    override fun observeData() {
        staffViewModel.events.receiveAsFlow().observeWithLifecycle(viewLifecycleOwner) { handleAction(this, it) }

        // Each section value, including the first one delivered on observing, calls
        // setCurrentSchool(null). That emits null into the filter state and invalidates the
        // current paging source.
        staffViewModel.currentSection.observe(viewLifecycleOwner) {
            staffViewModel.setCurrentSchool(null)
        }

        // The state flow replays its current value on collection and then each new filter. This
        // includes the null set just above, so search collapses each time.
        staffViewModel.state.observeWithLifecycle(viewLifecycleOwner) {
            searchMenuItem?.collapseActionView()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops a pending submission when newer PagingData arrives. Every item
            // must be a StaffMemberUI, or the cast throws.
            staffViewModel.staff.collectLatest {
                adapter.submitData(it.map { member -> member as StaffMemberUI })
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest {
                // This only clears the spinner, once refresh is NotLoading or Error, and the swipe
                // gesture is what shows it.
                if (it.refresh !is LoadState.Loading) {
                    getBinding().calendarRefreshLayout.isRefreshing = false
                }
            }
        }

        with(getBinding().calendarRefreshLayout) {
            setOnRefreshListener {
                adapter.refresh()
            }
        }
    }
}

/*
 * Shows a paged, searchable list of forms. setupViews connects the toolbar SearchView to a
 * FormV2SearchListener and feeds the view model's cached paging flow into a FormV2ListAdapter. It
 * also mirrors the adapter's refresh state onto the swipe-refresh spinner and passes view model
 * events to handleAction. Each collector runs in the view lifecycle scope, so it stops when the
 * fragment's view is destroyed.
 */
package com.branelor.media.sytalix.ui

import android.app.SearchManager
import android.content.Context
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.binding.layouts.FormV2ListAdapter
import app.binding.layouts.FormV2SearchListener
import app.binding.layouts.FormV2AdapterObserver
import app.sytalix.binding.FormsListBinding
import app.ui.NavigationViewModel
import app.ui.handleAction
import app.ui.observeWithLifecycle
import kotlinx.coroutines.flow.receiveAsFlow
import com.branelor.ruralvista.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FormsV2ListFragment :
    Hilt_FormsV2ListFragment<FormsListBinding>() {

    /**
     * Created in setupViews; reading it earlier throws because it is lateinit.
     */
    lateinit var adapter: FormV2ListAdapter

    lateinit var searchView: SearchView

    var searchJob: Job? = null

    val formsViewModel: FormsV2ListViewModel by viewModels()

    override fun getLayoutId(): Int =
        R.layout.forms_v2_list_fragment

    override fun getViewModel(): NavigationViewModel =
        formsViewModel

    override fun bindViewModel() {
        binding.setViewModel(formsViewModel)
    }

    override fun setupViews() {
        // The cast throws if the search menu item's action view is not a SearchView.
        searchView = binding.toolbar.menu.findItem(R.id.menu_search).actionView as SearchView
        searchView?.run {
            val searchManager = requireActivity().getSystemService(
                Context.SEARCH_SERVICE
            ) as SearchManager
            // Links the view to the searchable configuration declared for the hosting activity.
            setSearchableInfo(
                searchManager.getSearchableInfo(
                    requireActivity().componentName
                )
            )

            setOnQueryTextListener(FormV2SearchListener(this@FormsV2ListFragment))
        }
        adapter = FormV2ListAdapter(formsViewModel)
        binding.recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when the view model emits new PagingData,
            // so only the newest generation is shown.
            formsViewModel.formsFlow.collectLatest { adapter.submitData(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest {
                // Covers both the first load and pull-to-refresh, so the spinner also appears when
                // the list first opens.
                binding.refreshLayout.isRefreshing = it.refresh is LoadState.Loading
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { FormV2AdapterObserver(this@FormsV2ListFragment).observe() }
        binding.refreshLayout.setOnRefreshListener {
            // Starts a new paging generation from a fresh data source; the load-state collector
            // above hides the spinner once it finishes.
            adapter.refresh()
        }
        // A tapped form opens through the view model's navigation events
        formsViewModel.events.receiveAsFlow().observeWithLifecycle(viewLifecycleOwner) { handleAction(this, it) }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}

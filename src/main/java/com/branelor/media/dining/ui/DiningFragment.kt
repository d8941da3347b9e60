/*
 * Shows the paged dining list: the adapter is built from DiningViewModel, bound to the recycler
 * view, and refreshed whenever the current section or the selected item changes. Toolbar menu
 * clicks pass the item id to selectItem. Swipe-to-refresh reloads the adapter, and the spinner
 * follows the adapter's refresh load state. initAdapter must run before setupViews and
 * observeData, because both read the lateinit adapter.
 */
package com.branelor.media.dining.ui

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.ui.NavigationViewModel
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import dining.DiningFragmentBinding
import app.ui.binding.DiningListAdapter
import app.ui.binding.observeDisclaimer
import app.ui.binding.observeMenus
import app.ui.binding.collectDiningState
import app.ui.binding.collectLoadStates
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DiningFragment : Hilt_DiningFragment<DiningFragmentBinding>() {

    private val diningViewModel: DiningViewModel by viewModels()

    /**
     * Assigned in initAdapter; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var diningAdapter: DiningListAdapter

    override fun getViewModel(): NavigationViewModel = diningViewModel
    override fun getLayoutId(): Int = R.layout.dining_fragment

    override fun initAdapter() {
        diningAdapter = DiningListAdapter(diningViewModel)
    }

    override fun setupViews() {
        with(binding) {
            recyclerView.adapter = diningAdapter
            toolbar.setOnMenuItemClickListener {
                // The menu item id is widened to Long and matched against filter ids; an id with
                // no matching filter clears the selection to null.
                diningViewModel.selectItem(it.itemId.toLong())

                // Returning true marks the click as handled.
                true
            }
            swipeRefresh.apply {
                setOnRefreshListener {
                    diningAdapter.refresh()
                    // Cleared at once; the load-state collector below turns the spinner back on
                    // while the refresh is Loading.
                    isRefreshing = false
                }
            }
        }
    }

    override fun observeData() {
        diningViewModel.currentSection.observe(viewLifecycleOwner) {
            diningAdapter.refresh()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            collectDiningState(this@DiningFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            diningAdapter.loadStateFlow.collect {
                // Only the refresh state drives the spinner, so loading further pages at the end
                // of the list shows no spinner.
                binding.swipeRefresh.isRefreshing = it.refresh is LoadState.Loading
            }
        }

        viewLifecycleOwner.lifecycleScope.launch { collectLoadStates(this@DiningFragment) }

        diningViewModel.selectedItem.observe(viewLifecycleOwner) {
            diningAdapter.refresh()
        }

        diningViewModel.diningData.observe(viewLifecycleOwner) {
            diningAdapter.notifyDataSetChanged()
        }
        observeDisclaimer()
        observeMenus()
    }

    override fun bindViewModel() {
        binding.viewModel = diningViewModel
    }

    companion object {
        const val INITIAL_OFFSET = 0
    }

}

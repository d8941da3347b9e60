/*
 * Shows a paged list of athletics scores under a collapsing app bar, with a calendar strip, a
 * filter entry and pull-to-refresh. initViews builds the adapter and feeds it the view model's
 * paging flow. It also observes the view model's LiveData, so section, filter and score changes
 * refresh the list, and event changes reload the strip. A filter change goes back to the view
 * model as a date pick for the strip's current date, which reloads the data source.
 */
package com.branelor.media.athletics.ui

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.scores.binding.AthleticsFragmentBinding
import athletics3.ToolbarOffsetListener
import app.ui.NavigationViewModel
import athletics3.AthleticsScoreAdapter
import athletics3.AthleticsActionHandler
import com.branelor.ruralvista.R
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AthleticsFragment :
    Hilt_AthleticsFragment<AthleticsFragmentBinding>() {

    val viewModel: AthleticsViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.athletics_fragment

    override fun initViews() {
        // Copies the section's filters into the view model's sport list before refreshing, so the
        // list reloads with that section's choices.
        viewModel.currentSection.observe(viewLifecycleOwner) {
            viewModel.sportFilters.value = it.filters
            adapter.refresh()
        }
        binding.apply {
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.filter -> findNavController().navigate(AthleticsFragmentDirections.toFilterATHL())
                }
                // Returning false reports the click as not consumed, even after navigating.
                false
            }

            adapter = AthleticsScoreAdapter(viewModel)
            adapter.recyclerView = rvAthletics
            appBarLayout.addOnOffsetChangedListener(ToolbarOffsetListener(this@AthleticsFragment, 0))
            rvAthletics.adapter = adapter


            viewLifecycleOwner.lifecycleScope.launch {
                // On each load-state change, shows the empty view when nothing is loaded and tells
                // the strip whether the snapshot has items; the games observer below writes the
                // same view, so the last writer wins.
                adapter.loadStateFlow.collectLatest {
                    binding.noAthletics.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                    binding.calendarStrip.showEvents(adapter.snapshot().items.isNullOrEmpty().not())
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels a pending submitData when newer PagingData arrives.
                viewModel.pagingData.collectLatest {
                    adapter.submitData(it)
                }
            }

            viewModel.isLoading.observe(viewLifecycleOwner) {
                // Only the loading half of the pair is shown, so reload() stops the spinner.
                swipeRefreshLayout.isRefreshing = it.first
            }
            viewModel.filters.observe(viewLifecycleOwner) {
                AthleticsActionHandler(this@AthleticsFragment, 3)(it)
                // Re-picks the strip's current date so the view model pushes the new filters into
                // the data source and invalidates it.
                viewModel.onDateSelected(binding.calendarStrip.currentDate)
            }
            viewModel.scores.observe(viewLifecycleOwner) {
                adapter.refresh()
            }
            viewModel.events4.observe(viewLifecycleOwner) {
                calendarStrip.load(viewModel.dateEventsMap())
            }
            viewModel.games.observe(viewLifecycleOwner) {
                noAthletics.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            binding.filterButtonLayout.setOnClickListener {
                findNavController().navigate(R.id.to_filter_ATHL)
            }
            // Pull-to-refresh works only while the app bar is fully expanded, at offset 0.
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                swipeRefreshLayout.isEnabled = verticalOffset == 0
            })
            swipeRefreshLayout.setOnRefreshListener {
                adapter.refresh()
            }
        }
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun getBaseViewModel(): NavigationViewModel = viewModel

    companion object {
        const val initialPosition = 0
    }

    /**
     * Set in initViews; any observer that calls refresh must not fire before that.
     */
    lateinit var adapter: AthleticsScoreAdapter
}

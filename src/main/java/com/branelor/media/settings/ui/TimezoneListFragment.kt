/*
 * Lists time zones from TimezoneListViewModel in a RecyclerView and filters them by a search
 * field. Every list the view model publishes is submitted to the adapter, and each text change
 * passes the lowercased query to the adapter's filter.
 */
package com.branelor.media.settings.ui

import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui.NavigationViewModel
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding4.TimezoneListBinding
import java.util.Locale
import kotlinx.coroutines.launch
import app.flow.TimezoneListAdapter
import settings.TimezoneListFragmentArgs

@AndroidEntryPoint
class TimezoneListFragment : Hilt_TimezoneListFragment<TimezoneListBinding>() {

    lateinit var adapter: TimezoneListAdapter

    private val timezoneListViewModel: TimezoneListViewModel by viewModels()

    private val args: TimezoneListFragmentArgs by navArgs()

    override fun getLayoutResId(): Int = R.layout.timezone_list_fragment

    override fun setUpViews() {
        binding.heaader.setNavigationOnClickListener {
            popBack()
        }
        adapter = TimezoneListAdapter(timezoneListViewModel)
        binding.timezoneRv.adapter = adapter
        // Collected in the view's lifecycle scope, so the collection ends when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            timezoneListViewModel.timezonesState.collect {
                adapter.submitList(it)
            }
        }

        binding.search.addTextChangedListener {
            adapter.filter(it.toString().lowercase(Locale.ROOT))
        }
    }

    override fun getViewModel(): NavigationViewModel = timezoneListViewModel

    override fun bindData() {
        binding.apply {
            viewModel = timezoneListViewModel
        }
    }
}

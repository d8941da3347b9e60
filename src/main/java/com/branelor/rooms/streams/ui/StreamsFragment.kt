/*
 * Shows a class's stream as a paged list and keeps it in step with the view model. bindViews
 * builds the adapter, then wires scrolling, tabs, swipe-to-refresh and the view model's flows and
 * LiveData to it; bindModel hands the view model to the layout's data binding. Many paths end in
 * adapter.refresh(): both launcher results, swipe-to-refresh, eventState turning true and a change
 * of selected class. The adapter is lateinit, so bindViews must assign it before any of those
 * callbacks can run.
 */
package com.branelor.rooms.streams.ui

import adapters.StreamsAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.classwork.list.ClassworkTabSelectedListener
import app.streams.ui.StreamsScrollListener
import app.streams.ui.StreamsBadgeLambda
import app.streams.ui.streamsLifecycleCoroutine
import app.streams.ui.streamsFlowsCoroutine
import app.ui.NavigationViewModel as BaseViewModel
import app.ui.observeWithLifecycle as collectWithLifecycle
import com.branelor.ruralvista.R
import com.google.android.material.tabs.TabLayout
import contract.LaunchContract
import contract.RequestContract
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.StreamsFragmentBinding
import app.core.EventObserver
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.handleAction
import kotlinx.coroutines.flow.receiveAsFlow

@AndroidEntryPoint
class StreamsFragment : Hilt_StreamsFragment<StreamsFragmentBinding>() {

    lateinit var adapter: StreamsAdapter

    val viewModel: StreamsViewModel by viewModels()

    /**
     * Coming back from the launched screen reloads the list so changes made there appear.
     */
    val openLauncher = registerForActivityResult(LaunchContract(0)) {
        adapter.refresh()
    }

    val pickLauncher = registerForActivityResult(RequestContract()) {
        adapter.refresh()
    }

    override fun getLayoutId(): Int = R.layout.streams_fragment

    override fun getModel(): BaseViewModel = viewModel

    override fun bindViews() {

        binding.streamsLayout.announceForAccessibility(getString(R.string.title_stream_fragment))
        adapter = StreamsAdapter(viewModel)
        binding.streamList.adapter = adapter

        binding.streamList.addOnScrollListener(StreamsScrollListener(1, this))

        // the posts submitted and the list's load state shown while the screen is started
        viewLifecycleOwner.lifecycleScope.launch { streamsLifecycleCoroutine(this@StreamsFragment) }
        // a card's translation as it loads, shows or fails, and the notification prompt
        viewLifecycleOwner.lifecycleScope.launch { streamsFlowsCoroutine(this@StreamsFragment) }

        binding.scrollTopButton.setOnClickListener {
            binding.streamList.smoothScrollToPosition(0)
        }

        val swipeRefresh = binding.refreshLayout
        // The spinner is cleared at once because the adapter's load state drives it below;
        // cancelPendingRequests invalidates the current paging source, sets eventFlow to false and
        // drops queued announcements before the reload.
        swipeRefresh.setOnRefreshListener {
            swipeRefresh.isRefreshing = false
            viewModel.cancelPendingRequests()
            adapter.refresh()
        }

        // a card's tap (a graded assessment's results, ...) navigates through the view model's events
        viewModel.events.receiveAsFlow().collectWithLifecycle(viewLifecycleOwner) { handleAction(this, it) }

        // Only a true value reloads the list; cancelPendingRequests sets the flag back to false.
        viewModel.eventState.collectWithLifecycle(viewLifecycleOwner) { active ->
            if (active) adapter.refresh()
        }

        // The saved tab is selected before the listener is added, so restoring it does not trigger
        // the listener.
        binding.tabs.getTabAt(viewModel.selectedType)?.select()
        binding.tabs.addOnTabSelectedListener(ClassworkTabSelectedListener(4, this))

        // The spinner shows exactly while the adapter's refresh load is Loading, including reloads
        // not started by a swipe.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            adapter.loadStateFlow.collect { loadStates ->
                binding.refreshLayout.isRefreshing = loadStates.refresh is LoadState.Loading
            }
        }

        viewModel.headerTitle.collectWithLifecycle(viewLifecycleOwner) { title ->
            activity?.title = title
        }

        // Each selected-class emission reaches here wrapped in a new Event and reloads the list
        // from the first page.
        viewModel.selectedClassEvents.observe(viewLifecycleOwner, EventObserver { adapter.refresh() })

        // A new badge total redraws every visible card without reloading pages.
        viewModel.badges.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }

        viewModel.classesLiveData.observe(viewLifecycleOwner, StreamsBadgeLambda(0, this)::invoke)

        binding.executePendingBindings()

        // The language icon appears only when the device language is not English.
        binding.languageIcon.isVisible = Locale.getDefault().language != "en"
    }

    override fun bindModel() = with(binding) {
        streamsViewModel = this@StreamsFragment.viewModel
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Lets code outside the class reach the fragment's binding.
         */
        fun bindingOf(fragment: StreamsFragment) = fragment.binding
    }
}

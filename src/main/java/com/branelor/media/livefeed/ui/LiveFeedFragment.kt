/*
 * Shows the paged live feed in a RecyclerView, with a progress bar tied to the adapter's refresh
 * state and a toolbar action that opens the gallery. The fragment's hooks depend on each other:
 * initAdapterAndCollect creates the lateinit adapter, and setupViews attaches and observes it, so
 * initAdapterAndCollect must run first. Section and filter changes from the view model are passed
 * to LiveFeedCallback, and view model events are handled in observeViewModel. All coroutines run
 * in the view lifecycle scope, so they stop when the view is destroyed.
 */
package com.branelor.media.livefeed.ui

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.map
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import app.gallery2.LiveFeedBinding
import kotlinx.coroutines.launch
import app.livefeed2.LiveFeedAdapter
import app.livefeed2.LiveFeedListCollector
import app.livefeed2.LiveFeedAdapterLoader
import app.livefeed2.LiveFeedCallback

@AndroidEntryPoint
internal class LiveFeedFragment : Hilt_LiveFeedFragment<LiveFeedBinding>() {
    /**
     * Renames the JVM getter so it does not clash with the getViewModel() override declared below.
     */
    @get:JvmName("liveFeedViewModel")
    private val viewModel: LiveFeedViewModel by viewModels()
    /**
     * Public read-only alias of the privately delegated view model.
     */
    val liveFeedViewModel: LiveFeedViewModel get() = viewModel

    override fun getViewModel() = this.viewModel

    override fun getLayoutId() = R.layout.live_feed_fragment

    /**
     * Assigned only in initAdapterAndCollect; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var liveFeedAdapter: LiveFeedAdapter

    override fun setupViews() {
        // Every emitted section, including null, is passed to LiveFeedCallback with 1; the else
        // branch is the only case.
        viewModel.currentSectionState.observe(viewLifecycleOwner) { currentSection ->
            when (currentSection) {
                else -> { /*do nothing*/
                    LiveFeedCallback(this, 1)(currentSection)
                }
            }
        }
        with(binding) {
            with(rvLiveFeed) {
                // If the divider drawable cannot be loaded, the decoration keeps its default
                // divider.
                addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                    ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let {
                        setDrawable(it)
                    }
                })
                adapter = liveFeedAdapter
            }
            // Returns true only for the gallery item, so any other item is left for default
            // handling.
            toolbar.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.action_gallery -> {
                        findNavController().navigate(
                            NavGraphDirections.actionGlobalGalleryGraph(
                                GalleryArgs.FeedGalleryType
                            )
                        )
                        true
                    }
                    else -> false
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The spinner shows only while a refresh is loading, so appending a page at the end of
            // the list never shows it.
            liveFeedAdapter.loadStateFlow.collect { loadState ->
                when (loadState.refresh is LoadState.Loading) {
                    true -> binding.pbLoading.show()
                    false -> binding.pbLoading.hide()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // This runs as a separate coroutine from the load-state collector, so neither one
            // blocks the other.
            LiveFeedAdapterLoader(this@LiveFeedFragment).load()
        }
        // Scroll back to the top when new items arrive at the start of the list
        liveFeedAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // A refresh inserts at 0 and scrolls, while an append inserting 20 items at
                // position 20 does not.
                if (positionStart == 0) {
                    binding.rvLiveFeed.scrollToPosition(0)
                }
            }
        })
        // Both branches pass the value to LiveFeedCallback with 2, so a cleared filter is
        // forwarded as null.
        viewModel.selectedFilter.observe(viewLifecycleOwner) { filter ->
            when (filter) {
                null -> { /* Do nothing */
                    LiveFeedCallback(this, 2)(null)
                }
                else -> {
                    LiveFeedCallback(this, 2)(filter)
                }
            }
        }
    }

    override fun observeViewModel() {
        // the view model's navigation (a post's image opens the gallery)
        viewLifecycleOwner.lifecycleScope.launch {
            // Each event is handed, together with the fragment, to handleAction in turn, until the
            // source ends or the scope is cancelled.
            for (event in viewModel.events) app.ui.handleAction(this@LiveFeedFragment, event)
        }
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun initAdapterAndCollect() {
        liveFeedAdapter = LiveFeedAdapter(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view lifecycle scope, so it restarts with each new view.
            LiveFeedListCollector(this@LiveFeedFragment).collectPagedFeed()
        }
    }
}

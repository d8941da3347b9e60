/*
 * Shows the paged news list. The view model's paging flow feeds the adapter, the list scrolls back
 * to the top whenever a refresh settles, and observers on the current section and the selected
 * article run while the view exists. Events from the view model are handled in observeViewModel,
 * and bindViewModel gives the binding its view model.
 */
package com.branelor.media.news.ui

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration

import com.branelor.ruralvista.R

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

import app.news.databinding.NewsFragmentBindingBase as NewsFragmentBinding

import news.ui.NewsAdapter
import news.ui.NewsAdapterWatcher
import news.ui.NewsFragmentObserver

import app.sytalix.ui.FunctionObserverAdapter

import app.ui.handleAction
import app.ui.observeWithLifecycle
import kotlinx.coroutines.flow.receiveAsFlow

class NewsFragment : Hilt_NewsFragment<NewsFragmentBinding>() {

    val newsViewModel: NewsViewModel by viewModels()
    private val fragmentBinding get() = binding

    /**
     * newsAdapter is created in initAdapter and attached to the list in setupViews, so initAdapter
     * has to run first or the lateinit access throws.
     */
    lateinit var newsAdapter: NewsAdapter
    override fun getLayoutId() = R.layout.news_fragment
    override fun getViewModel() = newsViewModel

 override fun initAdapter() {
        newsAdapter = NewsAdapter(newsViewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a submitData still in progress when newer PagingData arrives,
            // and the collection stops when the view lifecycle ends.
            newsViewModel.newsPagingFlow.collectLatest { newsAdapter.submitData(it) }
        }
    }

    override fun setupViews() = fragmentBinding.run {
        newsViewModel.currentSection.observe(viewLifecycleOwner, FunctionObserverAdapter(3, NewsFragmentObserver(this@NewsFragment, 0)))
        val itemDecorator = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let { itemDecorator.setDrawable(it) }
        newsList.run {
            adapter = newsAdapter
            addItemDecoration(itemDecorator)
        }
        toolbar.menu
        toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }

        viewLifecycleOwner.lifecycleScope.launch {
            // Filtering on the refresh state alone means appends never trigger the scroll. Only a
            // change in refresh state, such as a reload finishing as NotLoading, returns the list
            // to the top.
            newsAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collectLatest { loadStates ->
                    if (loadStates.refresh is LoadState.NotLoading) newsList.scrollToPosition(0)
                }
        }
        viewLifecycleOwner.lifecycleScope.launch { NewsAdapterWatcher(this@NewsFragment).invokeSuspend() }
        newsViewModel.selectedNews.observe(viewLifecycleOwner, FunctionObserverAdapter(3, NewsFragmentObserver(this@NewsFragment, 1)))
    }

    // the view model's navigation (an article tapped opens its details) runs while the view lives
    override fun observeViewModel() {
        newsViewModel.events.receiveAsFlow().observeWithLifecycle(viewLifecycleOwner) { handleAction(this, it) }
    }

    override fun bindViewModel() {
        binding.run {
            viewModel = newsViewModel
        }
    }

}
